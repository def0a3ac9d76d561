/*
 * Shows a single one-time in-app product and starts its purchase through Play Billing. Once the
 * view exists, the fragment observes an activity-scoped SharedViewModel for a BillingClient and
 * uses each client it receives to query product details. The answer arrives in
 * onProductDetailsResponse, which fills in or hides the product views on the main thread. A click
 * launches the billing flow for the stored ProductDetails and posts a product id and a
 * congratulation message back through the same view model.
 */
package documents.reader.documentmanager.free.activities.ui.premiums

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetails
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.common.collect.ImmutableList
import documents.appFlaws.listeners.OnClickListener
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.activities.HomeBase
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.databinding.FragmentPurchasesBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentPurchases : Fragment(), ProductDetailsResponseListener, OnClickListener {
    private val TAG: String = "FragmentPurchases"
    private var binding: FragmentPurchasesBinding? = null
    private var billingClient: BillingClient? = null
    /**
     * Set only in onProductDetailsResponse when an OK result has at least one product. onClick
     * reads it, so the buy button must stay disabled until updateViewsWhenProductFound has enabled
     * it.
     */
    lateinit var productDetails: ProductDetails
    private var myPreferences: MyPreferences? = null
    private var skuDetails: SkuDetails? = null
    private var sharedViewModel: SharedViewModel? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding's clickHandler is this fragment, so clicks in the layout reach onClick
        // below.
        binding = FragmentPurchasesBinding.inflate(inflater, container, false)
        binding?.clickHandler = this
        iniViews()
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is the ViewModelProvider owner, so this fragment gets the same
        // SharedViewModel instance as everything else scoped to that activity, including whatever
        // supplies the BillingClient.
        sharedViewModel = ViewModelProvider(requireActivity()).get(SharedViewModel::class.java)
        // Each new BillingClient posted to the LiveData starts a fresh product query. Observing
        // with viewLifecycleOwner stops delivery once the view is destroyed.
        sharedViewModel?.liveBillingClient?.observe(viewLifecycleOwner) { billingClient ->
            this@FragmentPurchases.billingClient = billingClient
            queryAvailableProducts()
        }
    }

    private fun iniViews() {
        myPreferences = MyPreferences(requireContext())
    }

    fun updateViewsWhenProductFound(myProductDetails: ProductDetails): FragmentPurchasesBinding? {
        // binding?.apply returns null and changes nothing if the view is already gone. Otherwise
        // it hides the progress bar, shows the detail panel and fades the buy button in to full
        // opacity.
        return binding?.apply {
            progressBar.visibility = View.GONE
            rootViewProductDetail.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(R.drawable.app_icon_square)
                .error(R.drawable.app_icon_square)
                .transition(DrawableTransitionOptions.withCrossFade())
                .centerCrop()
                .into(ivProductIcon)
            Log.e(
                TAG,
                "updateViewsWhenProductFound: ${myProductDetails.oneTimePurchaseOfferDetails?.formattedPrice}"
            )
            tvProductTitle.text = myProductDetails.title
            // formattedPrice is null for a product with no one-time offer, which leaves the price
            // text empty.
            tvProductPrice.text = myProductDetails.oneTimePurchaseOfferDetails?.formattedPrice
            tvProductDescription.text = myProductDetails.description
            btProductBuy.animate()
                .alpha(1f)
                .setDuration(200)
                .start()
            btProductBuy.isEnabled = true
        }
    }

    fun updateViewsWhenProductNotFountOrEmpty(): FragmentPurchasesBinding? {
        // This is the failure counterpart of updateViewsWhenProductFound: the panel is hidden, the
        // "not found" text is shown and the buy button is disabled and half transparent.
        return binding?.apply {
            progressBar.visibility = View.GONE
            rootViewProductDetail.visibility = View.GONE
            tvNoProductFound.visibility = View.VISIBLE
            btProductBuy.isEnabled = false
            btProductBuy.alpha = 0.5f

        }
    }

    /**
     * The request names one INAPP product, HomeBase.product_id_one_time. If billingClient is null,
     * nothing is sent and no callback follows.
     */
    private fun queryAvailableProducts() = CoroutineScope(Dispatchers.IO).launch {
        val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                ImmutableList.of(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(HomeBase.product_id_one_time)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()

        billingClient?.queryProductDetailsAsync(queryProductDetailsParams, this@FragmentPurchases)
    }

    override fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: MutableList<ProductDetails>
    ) {
        // A non-OK result changes no views, so the progress bar stays visible.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            // View updates are moved to Dispatchers.Main, whatever thread delivers the callback.
            CoroutineScope(Dispatchers.Main).launch {
                if (productDetailsList.isNotEmpty() && productDetailsList.size > 0) {
                    // Only the first entry is kept, because the query asks for exactly one product
                    // id.
                    productDetails = productDetailsList[0]

                    updateViewsWhenProductFound(productDetails)
                } else {
                    updateViewsWhenProductNotFountOrEmpty()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding turns later calls to the update methods into no-ops through
        // binding?.
        binding = null
    }

    override fun onClick(v: View) {

        val productDetailsParamsList =
            ImmutableList.of(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                    .build()
            )

        val billingFlowParams =
            BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

        val responseCode = billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)?.responseCode

        var msg = requireContext().resources.getString(R.string.p_purchase_congrade)
        msg = String.format(msg)
        val id = productDetails.productId
        // Drops the first and last character of the product id. For example, "xpremiumx" becomes
        // "premium".
        val productID = id.substring(1, id.length - 1)
        Log.e(TAG, "onClick: ", )
        sharedViewModel?.setPurchasedID(productID)
        // The elvis branch runs only when sharedViewModel is null, because setMsgCongrats returns
        // Unit rather than null.
        sharedViewModel?.setMsgCongrats(msg)
            ?: AppUtils.showToast(requireActivity().findViewById(android.R.id.content), getString(R.string.alert_msg_failed_buy))
    }
}
