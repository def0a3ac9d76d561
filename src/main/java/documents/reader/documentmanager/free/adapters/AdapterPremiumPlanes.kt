/*
 * Shows subscription plans from Play Billing ProductDetails as selectable cards in a RecyclerView.
 * setSkuDetailsList stores the list and creates MyPreferences. onBindViewHolder hands the product,
 * position and click listener to the data-bound layout, styles the card through makeView, then
 * fills the duration, price and per-period text. Which offer supplies that text depends on whether
 * MyPreferences reports an earlier purchase. The public selectedItemPosition is read during
 * binding, so a caller that changes it must also trigger a rebind.
 */
package documents.reader.documentmanager.free.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.databinding.ItemViewPlanesBinding
import documents.reader.documentmanager.free.listeners.OnHomeItemClickListener

class AdapterPremiumPlanes(
    private val context: Context,
    private val homeItemClickListener: OnHomeItemClickListener?
) :
    RecyclerView.Adapter<AdapterPremiumPlanes.ViewHolder>() {



    /**
     * Starts at 0, so the first plan is highlighted. Writing it does not refresh any rows; the
     * caller must notify the adapter.
     */
    var selectedItemPosition: Int = 0

    /**
     * Only set in setSkuDetailsList. Binds cannot happen earlier because the initial list is empty
     * and getItemCount reports 0.
     */
    private lateinit var myPreferences: MyPreferences
    private var skuDetailsList: ArrayList<ProductDetails> = ArrayList()
    fun setSkuDetailsList(skuDetailsList: List<ProductDetails>) {
        Log.e("AdapterPre", "setSkuDetailsList: size list " + skuDetailsList.size)
        // The list is kept by reference, and the cast requires the argument to be an ArrayList at
        // runtime. Nothing is notified here, so the caller refreshes the RecyclerView after
        // setting the list.
        this.skuDetailsList = skuDetailsList as ArrayList<ProductDetails>
        myPreferences = MyPreferences(context)
    }




    fun getSkuDetailsList(): List<ProductDetails> {
        return skuDetailsList
    }

    /**
     * Indexes the list directly, so a position outside 0 until size throws
     * IndexOutOfBoundsException.
     */
    fun getSkuDetails(position: Int): ProductDetails {
        return skuDetailsList[position]
    }

    inner class ViewHolder(val itemRowBinding: ItemViewPlanesBinding) :
        RecyclerView.ViewHolder(itemRowBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_view_planes, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, itemPosition: Int) {

        val itemData = skuDetailsList[itemPosition]

        // executePendingBindings applies the layout's bindings now. The manual text writes below
        // then come after them and are not replaced by a later pending binding pass.
        holder.itemRowBinding.apply {
            model = itemData
            position = itemPosition
            itemClickListener = homeItemClickListener
            executePendingBindings()
        }

        makeView(holder, itemPosition)
        // If the user has never purchased, text comes from subscriptionOfferDetails[1]; otherwise
        // from [0]. Both use the first pricing phase. get(1) needs at least two offers. A null
        // anywhere in the chain reaches getReadableSubscriptionPeriod as the string "null".
        if (myPreferences.isSubPurchasedOnce.not()) {
            holder.itemRowBinding.tvPlaneDuration.text = AppUtils.getReadableSubscriptionPeriod(
                itemData.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
            )
        } else {
            holder.itemRowBinding.tvPlaneDuration.text = AppUtils.getReadableSubscriptionPeriod(
                itemData.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString()
            )
        }

        // Uses the same offer choice as the duration, so the price and the period shown always
        // describe one offer.
        if (myPreferences.isSubPurchasedOnce.not()) {
            holder.itemRowBinding.tvPlanPriceFormatted.text =
                itemData.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()
                    .also {
                        Log.e("AdapterPre", "onBindViewHolder: price: $it")
                    }
        } else {
            holder.itemRowBinding.tvPlanPriceFormatted.text =
                itemData.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.formattedPrice.toString()
        }





        // Inserts the readable period of the chosen offer into the price_per_period resource
        // format string.
        if (myPreferences.isSubPurchasedOnce.not()) {
            val original = context.resources.getString(R.string.price_per_period)
            val formatted =
                String.format(
                    original,
                    AppUtils.getReadableSubscriptionPeriod(itemData.subscriptionOfferDetails?.get(1)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString())
                )

            holder.itemRowBinding.tvPlanePerPeriod.text = formatted
        } else {
            val original = context.resources.getString(R.string.price_per_period)
            val formatted =
                String.format(
                    original,
                    AppUtils.getReadableSubscriptionPeriod(itemData.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)?.billingPeriod.toString())
                )
            holder.itemRowBinding.tvPlanePerPeriod.text = formatted
        }

    }


    /**
     * Returns "-----" when the first offer is missing or has a null or empty offerToken. Otherwise
     * returns the formatted price of the second offer's first phase, or "" if any link is missing.
     * getOrNull keeps a short offer list from throwing.
     */
    fun generateTextFromModel(model: ProductDetails): String {

        return if (model.subscriptionOfferDetails?.getOrNull(0)?.offerToken.isNullOrEmpty()) {
            "-----"
        } else {

            model.subscriptionOfferDetails?.getOrNull(1)?.pricingPhases?.pricingPhaseList?.getOrNull(
                0
            )?.formattedPrice
                ?: ""
        }


    }


    /**
     * Runs on every bind. The else branch restores default colours and scale because recycled
     * holders may still carry the highlighted style.
     */
    private fun makeView(holder: ViewHolder, position: Int) {
        holder.itemRowBinding.apply {
            // isSelected is what lets a TextView with marquee ellipsizing scroll.
            tvPlaneFeature1.isSelected = true
            tvPlaneFeature2.isSelected = true
            if (selectedItemPosition == position) {
                tvPlaneName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
                tvPlaneDuration.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.white
                    )
                )
                cvRootView.apply {
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.blue_500
                        )
                    )
                    strokeColor = ContextCompat.getColor(
                        context, R.color.blue_500
                    )
                    // The selected card grows to 1.05 times its size. Unselected cards animate
                    // back to 1.0, so moving the selection shrinks the old card and enlarges the
                    // new one.
                    animate().apply {
                        scaleX(1.05f)
                        scaleY(1.05f)
                    }.start()
                }

            } else {

                tvPlaneName.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.premium_dark_blue_700
                    )
                )
                tvPlaneDuration.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.premium_dark_blue_700
                    )
                )
                cvRootView.apply {
                    setCardBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.color_premium_card
                        )
                    )
                    strokeColor = ContextCompat.getColor(
                        context, R.color.blue_100
                    )

                    animate().apply {
                        scaleX(1.0f)
                        scaleY(1.0f)
                    }.start()
                }

            }
        }



    }

    /**
     * Matches the stored list, so a null-free empty list produces no rows.
     */
    override fun getItemCount(): Int {
        return skuDetailsList.size
    }


}
