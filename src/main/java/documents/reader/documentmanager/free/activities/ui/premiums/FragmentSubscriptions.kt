/*
 * Shows the available subscription plans from Google Play Billing in a horizontal list, lets the
 * user pick one, and starts the purchase for it. The view model's billing client arrives through
 * LiveData, and each client it sends triggers a product query for five subscription ids. The
 * response is sorted by price on the main thread, given to the adapter, and then updateUi picks
 * the adapter's selected plan and writes its trial and price text. A tap on a plan rebuilds that
 * text for the tapped item, and the subscribe click launches the billing flow for the held plan
 * and passes its id and a congratulation message to the shared view model. The selected product
 * and its text live in two fields that these paths overwrite in turn, and the binding is cleared
 * when the view is destroyed, so every view write goes through a null-safe call.
 */
package documents.reader.documentmanager.free.activities.ui.premiums

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.google.common.collect.ImmutableList
import documents.appFlaws.listeners.OnClickListener
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.activities.HomeBase
import documents.reader.documentmanager.free.adapters.AdapterPremiumPlanes
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.databinding.FragmentSubscriptionsBinding
import documents.reader.documentmanager.free.listeners.OnHomeItemClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the billing query callback, is passed to AdapterPremiumPlanes in onCreateView, and is
 * set as the binding's clickHandler, so the subscribe button reaches onClick.
 */
class FragmentSubscriptions : Fragment(), ProductDetailsResponseListener,
    OnHomeItemClickListener, OnClickListener {
    val TAG = "FragmentSubscriptions"
    /**
     * Nullable because onDestroyView clears it; updateUi returns early while it is null.
     */
    private var binding: FragmentSubscriptionsBinding? = null
    /**
     * Filled only by the view model's LiveData; until then the product query and the billing
     * launch are skipped by their safe calls.
     */
    private var billingClient: BillingClient? = null
    private var sharedViewModel: SharedViewModel? = null
    lateinit var myPreferences: MyPreferences
    lateinit var adapterPlanes: AdapterPremiumPlanes
    /**
     * Last offer description built for the selected plan; when it is null the default prompt is
     * shown instead.
     */
    private var trailText: String? = null
    /**
     * The plan the subscribe button will buy; while it is null, onClick shows a toast instead of
     * starting a purchase.
     */
    private var skuDetails: ProductDetails? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment hands the root back to the framework.
        binding = FragmentSubscriptionsBinding.inflate(inflater, container, false)
        binding?.clickHandler = this
        // Must exist before any product response, since isSubPurchasedOnce picks which offer and
        // phase indices are read for sorting and text.
        myPreferences = MyPreferences(requireContext())

        // The plans scroll sideways; the adapter keeps the list and the selected position that the
        // rest of this class reads.
        adapterPlanes = AdapterPremiumPlanes(requireContext(),this)
        binding?.recyclerView?.apply {
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = adapterPlanes
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so the billing client and the purchase values are shared with
        // the host and anything else using the same activity.
        sharedViewModel = ViewModelProvider(requireActivity()).get(
            SharedViewModel::class.java
        )

        // Bound to the view lifecycle so no callback reaches a destroyed view; every new client
        // sent starts a fresh product query.
        sharedViewModel?.liveBillingClient?.observe(viewLifecycleOwner) { client ->
            billingClient = client
            queryAvailableProducts()
        }

    }

    /**
     * Swaps the spinner for the plan area, then either selects the adapter's current plan and
     * shows its offer text or shows the empty state.
     */
    fun updateUi(){
        // Guards against a response that arrives after onDestroyView.
        if (binding == null) return
        binding?.apply {
            progressBar.visibility=View.GONE
            rootViewPlanes.visibility=View.VISIBLE
        }
        val skuList = adapterPlanes.getSkuDetailsList()
        if (!skuList.isNullOrEmpty()) {
            // Keeps skuDetails in step with the adapter's selection, so the subscribe button buys
            // the highlighted plan.
            skuDetails = adapterPlanes.getSkuDetails(adapterPlanes.selectedItemPosition)
            binding?.tvNoSubsFound?.visibility = View.GONE
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.btSubscribePlane?.animate()?.alpha(1f)?.setDuration(200)?.start()
            binding?.btSubscribePlane?.isEnabled=true
            // The resource string is formatted with three values: the trial period from offer 0
            // phase 0, the price from offer 0 phase 1, and the period from offer 1 phase 0. A list
            // get(1) on a plan with only one offer or phase throws IndexOutOfBoundsException,
            // which sends control to the catch. A null billingPeriod becomes the text "null"
            // through toString before it reaches AppUtils.
            trailText = try {
                skuDetails?.let {
                    Log.e(TAG, "updateUi: inside try")
                    if (myPreferences.isSubPurchasedOnce()){
                        Log.e(TAG, "updateUi: inside try already sub")
                        (resources.getString(R.string.p_try_free_trail)
                            .format(
                                AppUtils.getReadableTrailPeriod(
                                it.subscriptionOfferDetails?.get(
                                    0
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            ),
                                it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice,
                                AppUtils.getReadableSubscriptionPeriod(
                                    it.subscriptionOfferDetails?.get(
                                        1
                                    )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                                )
                            ))

                    }
                    else{
                        Log.e(TAG, "updateUi: inside try no sub already")
                        (resources.getString(R.string.p_try_free_trail)
                            .format(
                                AppUtils.getReadableTrailPeriod(
                                it.subscriptionOfferDetails?.get(
                                    0
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            ),
                                it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice,
                                AppUtils.getReadableSubscriptionPeriod(
                                    it.subscriptionOfferDetails?.get(
                                        1
                                    )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                                )
                            ))
                    }

                }
            } catch (e: Exception) {
                // Builds the same sentence by concatenation; after an earlier purchase it reads
                // price and period from offer 0 phase 0, otherwise from offer 0 phase 1 and offer
                // 1 phase 0.
                Log.e(TAG, "updateUi: inside catch")

                skuDetails?.let {
                    if (myPreferences.isSubPurchasedOnce()){
                        Log.e(TAG, "updateUi: inside catch already sub")
                        ("Try ").plus(
                            AppUtils.getReadableTrailPeriod(
                                it.subscriptionOfferDetails?.get(
                                    0
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            )
                        ).plus(" for free, Then ").plus(
                            it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                0
                            )?.formattedPrice
                        ).plus("/")
                            .plus(
                                AppUtils.getReadableSubscriptionPeriod(
                                    it.subscriptionOfferDetails?.get(
                                        0
                                    )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                                )
                            )
                    }
                    else{
                        Log.e(TAG, "updateUi: inside catch no sub already")
                        ("Try ").plus(
                            AppUtils.getReadableTrailPeriod(
                                it.subscriptionOfferDetails?.get(
                                    0
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            )
                        ).plus(" for free, Then ").plus(
                            it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice
                        ).plus("/")
                            .plus(
                                AppUtils.getReadableSubscriptionPeriod(
                                    it.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                                )
                            )
                    }

                }
            }
            // A null result, for example when skuDetails is null, falls back to this fixed prompt.
            binding?.tvProductFreeTrial?.text = trailText ?: "To continue click on subscribe now"
        } else {
            // With no plans there is nothing to buy, so the button is disabled and dimmed to half
            // opacity.
            binding?.recyclerView?.visibility = View.GONE
            binding?.tvNoSubsFound?.visibility = View.VISIBLE
            binding?.btSubscribePlane?.isEnabled=false
            binding?.btSubscribePlane?.alpha=0.5f
        }
    }

    /**
     * Builds the request off the main thread and returns the launched Job; the result comes back
     * later through onProductDetailsResponse, not from this call.
     */
    private fun queryAvailableProducts() = CoroutineScope(Dispatchers.IO).launch {
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    ImmutableList.of(
                        QueryProductDetailsParams.Product.newBuilder().setProductId(HomeBase.sub_id_weekly)
                            .setProductType(BillingClient.ProductType.SUBS
                            ).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(HomeBase.sub_id_4_weeks)
                            .setProductType(BillingClient.ProductType.SUBS
                            ).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(HomeBase.sub_id_3_month)
                            .setProductType(BillingClient.ProductType.SUBS
                            ).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(HomeBase.sub_id_6_month)
                            .setProductType(BillingClient.ProductType.SUBS
                            ).build(),
                        QueryProductDetailsParams.Product.newBuilder().setProductId(HomeBase.sub_id_yearly)
                            .setProductType(BillingClient.ProductType.SUBS
                            ).build()
                    )
                ).build()

        // Does nothing while billingClient is null; otherwise Play Billing calls this fragment
        // back with the products it found.
        billingClient?.queryProductDetailsAsync(
            queryProductDetailsParams,
            this@FragmentSubscriptions
        )
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // Any code other than OK is dropped, so the spinner stays visible and the list is not
        // touched.
        val responseCode = billingResult.responseCode
        if(responseCode== BillingClient.BillingResponseCode.OK){
            Log.e(TAG, "onProductDetailsResponse: elemnts in list ${productDetailsList.size}")
            // The billing callback may arrive off the main thread, and the adapter and views must
            // be changed on it.
            CoroutineScope(Dispatchers.Main).launch {
                // Sorts cheapest first by priceAmountMicros, where 2990000 means 2.99 in the local
                // currency. After an earlier purchase the key is offer 0 phase 0, otherwise offer
                // 1 phase 0; a null key sorts before every price.
                if (myPreferences.isSubPurchasedOnce()){
                    if (productDetailsList.size > 1) productDetailsList.sortBy {
                        it.subscriptionOfferDetails?.get(
                            0
                        )?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
                    }
                }
                else{
                    if (productDetailsList.size > 1) productDetailsList.sortBy {
                        it.subscriptionOfferDetails?.get(
                            1
                        )?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros
                    }
                }

                Log.e(TAG, "onProductDetailsResponse: ")
                // The adapter gets the list that was just sorted in place.
                adapterPlanes.setSkuDetailsList(productDetailsList)
                adapterPlanes.notifyDataSetChanged()

                // Runs after the adapter holds the data, so getSkuDetails can read the selected
                // position.
                updateUi()
            }
        }

    }

    /**
     * Moves the selection to the tapped plan and rebuilds its offer text, reusing the rules of
     * updateUi.
     */
    override fun onItemClick(position: Int) {
        adapterPlanes.selectedItemPosition = position
        adapterPlanes.notifyDataSetChanged()
        skuDetails?.let {
            skuDetails=null
        }
        // Overwrites the held plan, so a later subscribe click buys the tapped item.
        skuDetails = adapterPlanes.getSkuDetails(position)

        // After an earlier purchase the price and period come from offer 0 phase 0; otherwise the
        // price is offer 0 phase 1 and the period offer 1 phase 0. When skuDetails is null the let
        // is skipped and trailText becomes null.
        trailText =  skuDetails?.let {
            try {
                if (myPreferences.isSubPurchasedOnce()){
                    (resources.getString(R.string.p_try_free_trail)
                        .format(
                            AppUtils.getReadableTrailPeriod(
                            it.subscriptionOfferDetails?.get(
                                0
                            )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                        ),
                            it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice,
                            AppUtils.getReadableSubscriptionPeriod(
                                it.subscriptionOfferDetails?.get(
                                    0
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            )
                        ))
                }
                else{
                    (resources.getString(R.string.p_try_free_trail)
                        .format(
                            AppUtils.getReadableTrailPeriod(
                            it.subscriptionOfferDetails?.get(
                                0
                            )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                        ),
                            it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(1)?.formattedPrice,
                            AppUtils.getReadableSubscriptionPeriod(
                                it.subscriptionOfferDetails?.get(
                                    1
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            )
                        ))
                }

            } catch (e: Exception) {

                // Runs when the formatting above throws; it rebuilds the text by concatenation
                // with the same offer and phase indices.
                skuDetails?.let {
                    if (myPreferences.isSubPurchasedOnce()){
                        ("Try ").plus(
                            AppUtils.getReadableTrailPeriod(
                                it.subscriptionOfferDetails?.get(
                                    0
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            )
                        ).plus(" for free, Then ").plus(
                            it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                0
                            )?.formattedPrice
                        ).plus("/")
                            .plus(
                                AppUtils.getReadableSubscriptionPeriod(
                                    it.subscriptionOfferDetails?.get(
                                        0
                                    )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                                )
                            )

                    }
                    else{
                        ("Try ").plus(
                            AppUtils.getReadableTrailPeriod(
                                it.subscriptionOfferDetails?.get(
                                    0
                                )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                            )
                        ).plus(" for free, Then ").plus(
                            it.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(
                                1
                            )?.formattedPrice
                        ).plus("/")
                            .plus(
                                AppUtils.getReadableSubscriptionPeriod(
                                    it.subscriptionOfferDetails?.get(
                                        1
                                    )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
                                )
                            )
                    }

                }
            }
        }
        // Shows the default prompt when no text could be built.
        binding?.tvProductFreeTrial?.text = trailText ?: "To continue click on subscribe now"
    }

    /**
     * Starts a purchase of the held plan, or asks the user to choose one first.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onClick(view: View) {
        // Only one product goes into the flow, and it always carries the token of the first offer;
        // a null token turns into the text "null".
        skuDetails?.let { product ->
            // Specify product and offer to purchase.
            val productDetailsParamsList = ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(product)

                    // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(product.subscriptionOfferDetails?.get(0)?.offerToken.toString())
                    .build())
            // Wraps the one-product list into the parameters that launchBillingFlow needs.
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // Launch the billing flow
            val billingResult = billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
            val responseCode = billingResult?.responseCode

            // The congratulation text uses the period of offer 0 phase 0 of the plan being bought.
            val subText = (requireContext().resources.getString(R.string.p_sub_congrate)).format(AppUtils.getReadableSubscriptionPeriod(product.subscriptionOfferDetails?.get(
                0
            )?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()))
            val productId=product.productId
            // Needs at least two characters, or substring throws; for example "a123z" gives "123".
            val newProductId=productId.substring(1,productId.length-1)// drops the first and last character
            // Both values are set right after launchBillingFlow returns, before any purchase
            // result reaches this class.
            sharedViewModel?.setPurchasedID(newProductId)
            sharedViewModel?.setMsgCongrats(subText)

        }?:run {
            // The toast is attached to the activity's content view.
            AppUtils.showToast(
                requireActivity().findViewById(android.R.id.content),
            getString(R.string.alert_msg_select_plan_first)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view; later calls to updateUi then return early.
        binding = null
    }
}
