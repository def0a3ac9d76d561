/*
 * Holds LiveData shared by everything scoped to one activity: the BillingClient, the purchased
 * product id and the congratulation message. Observers read only the read-only LiveData views.
 * Each setter assigns value directly, so it has to be called on the main thread, as
 * FragmentPurchases does from onClick.
 */
package documents.reader.documentmanager.free.activities.ui.premiums

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.android.billingclient.api.BillingClient

class SharedViewModel: ViewModel() {
    // LiveData to hold the BillingClient object
    private val mLiveBillingClient = MutableLiveData<BillingClient>()
    /**
     * FragmentPurchases observes this value and runs a new product query each time it changes.
     */
    val liveBillingClient: LiveData<BillingClient> get() = mLiveBillingClient

    private val _purchasedId = MutableLiveData<String>()
    val purchasedId: LiveData<String> get() = _purchasedId

    private val _msgCongrats = MutableLiveData<String>()
    val msgCongrats: LiveData<String> get() = _msgCongrats

    // Method to set the BillingClient object
    fun setBillingClientObject(billingClient: BillingClient) {
        mLiveBillingClient.value = billingClient
    }
    fun setPurchasedID(id:String){
        _purchasedId.value=id
    }
    fun setMsgCongrats(msg:String){
        _msgCongrats.value=msg
    }
}
