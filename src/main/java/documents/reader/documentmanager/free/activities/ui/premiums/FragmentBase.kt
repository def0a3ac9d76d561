/*
 * A fragment that holds billing product ids and a client reference. Nothing here assigns them, so
 * reading an id before it is set throws.
 */
package documents.reader.documentmanager.free.activities.ui.premiums

import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingClient

class FragmentBase : Fragment() {

    companion object {
        lateinit var product_id_one_time: String
        lateinit var sub_id_weekly: String
        lateinit var sub_id_monthly: String
        lateinit var sub_id_6_month: String
        lateinit var sub_id_yearly: String

    }

    /**
     * Starts as null and is never assigned in this class.
     */
    var billingClient: BillingClient? = null
}
