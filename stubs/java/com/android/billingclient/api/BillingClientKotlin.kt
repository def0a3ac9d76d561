// Stand-in for Play Billing's Kotlin extensions: the suspend purchase-history query and its result.
package com.android.billingclient.api

data class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)

/** Every purchase of the type the account has made: none, unless test purchase mode has bought some. */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    PurchaseHistoryResult(result(), owned(params.productType).map { PurchaseHistoryRecord(it.json, it.signature) })
