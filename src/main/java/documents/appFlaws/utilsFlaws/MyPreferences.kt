/*
 * Wraps one private SharedPreferences file holding boolean flags for onboarding, consent and
 * purchase state. The constructor opens the file and creates one editor that every setter reuses.
 * Each setter puts its value and commits right away, so a read straight after sees the new value.
 * Each getter returns a default when its key was never written: true for first launch and false
 * for the rest. The property forms near the end call the same functions, so both read and write
 * the same keys.
 */
package documents.appFlaws.utilsFlaws

import android.content.Context
import android.content.SharedPreferences

class MyPreferences(var context: Context) {
    var pref: SharedPreferences
    /**
     * Made once in init and reused, so each setter's commit writes the puts made since the
     * previous commit.
     */
    var editor: SharedPreferences.Editor
    /**
     * Only this app can read the file.
     */
    private var PRIVATE_MODE = Context.MODE_PRIVATE

    init {
        pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
        editor = pref.edit()
    }
    fun isFirstTimeLaunch(): Boolean {
        // Defaults to true, so a fresh install with no stored key counts as a first launch until
        // setFirstTimeLaunch(false) is saved.
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true)
    }

    fun setFirstTimeLaunch(isFirstTime: Boolean) {
        editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime)
        // commit writes synchronously on the caller's thread and returns a success flag that this
        // function does not pass back.
        editor.commit()
    }

    fun isLanguageSelected(): Boolean {
        return pref.getBoolean(KEY_PREF_LANGUAGE_SELECTED, false)
    }

    fun setLanguageSelected(languageSelected: Boolean) {
        editor.putBoolean(KEY_PREF_LANGUAGE_SELECTED, languageSelected)
        editor.commit()
    }

    fun isPrivacyPolicyAccepted(): Boolean {
        return pref.getBoolean(KEY_PREF_PRIVACY_POLICY_ACCEPTANCE, false)
    }

    fun setPrivacyPolicyAccepted(isPolicyAccept: Boolean) {
        editor.putBoolean(KEY_PREF_PRIVACY_POLICY_ACCEPTANCE, isPolicyAccept)
        editor.commit()
    }

    fun isConsentAccepted(): Boolean {
        return pref.getBoolean(KEY_PREF_CONSENT_FORM_ACCEPTANCE, false)
    }

    fun setConsentAccepted(isAccepted: Boolean) {
        editor.putBoolean(KEY_PREF_CONSENT_FORM_ACCEPTANCE, isAccepted)
        editor.commit()
    }

    fun isItemPurchased(): Boolean {
        return pref.getBoolean(KEY_PREF_IN_APP_IS_ITEM_PURCHASE, false)
    }

    fun setItemPurchased(isItemPurchased: Boolean) {
        editor.putBoolean(KEY_PREF_IN_APP_IS_ITEM_PURCHASE, isItemPurchased)
        editor.commit()
    }

    fun isUserRewarded(): Boolean {
        return pref.getBoolean(KEY_PREF_IN_APP_IS_USER_REWARDED, false)
    }

    fun setUserRewarded(isUserRewarded: Boolean) {
        editor.putBoolean(KEY_PREF_IN_APP_IS_USER_REWARDED, isUserRewarded)
        editor.commit()
    }

    fun isSubPurchasedOnce(): Boolean {
        return pref.getBoolean(KEY_PREF_IN_APP_IS_SUB_ONCE, false)
    }

    fun setSubPurchasedOnce(isSubPurchasedOnce: Boolean) {
        editor.putBoolean(KEY_PREF_IN_APP_IS_SUB_ONCE, isSubPurchasedOnce)
        editor.commit()
    }

    fun isPremiumSeen(): Boolean {
        return pref.getBoolean(KEY_PREF_IN_APP_IS_PREMIUM_SEEN, false)
    }

    fun setPremiumSeen(isSeen: Boolean) {
        editor.putBoolean(KEY_PREF_IN_APP_IS_PREMIUM_SEEN, isSeen)
        editor.commit()
    }

    // Property forms of the flags above, for callers that read or assign them as properties; the
    // JVM names differ from the functions'.
    var isItemPurchased: Boolean @JvmName("itemPurchasedValue") get() = isItemPurchased(); @JvmName("setItemPurchasedValue") set(v) = setItemPurchased(v)
    /**
     * These read-only forms have no setter, so writing these flags goes through the matching set
     * functions.
     */
    val isUserRewarded: Boolean @JvmName("userRewardedValue") get() = isUserRewarded()
    val isSubPurchasedOnce: Boolean @JvmName("subPurchasedOnceValue") get() = isSubPurchasedOnce()
    val isFirstTimeLaunch: Boolean @JvmName("firstTimeLaunchValue") get() = isFirstTimeLaunch()
    val isPrivacyPolicyAccepted: Boolean @JvmName("privacyPolicyAcceptedValue") get() = isPrivacyPolicyAccepted()
    var languageSelected: Boolean get() = isLanguageSelected(); @JvmName("setLanguageSelectedValue") set(v) = setLanguageSelected(v)

    companion object {
        // Changing this name or any key string below makes existing installs read the defaults,
        // because their values stay stored under the old strings.
        private const val PREF_NAME = "docments.reader.documentmanager.free.database"
        private const val IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch"
        private const val KEY_PREF_LANGUAGE_SELECTED = "KEY_PREF_LANGUAGE_SELECTED"
        private const val KEY_PREF_PRIVACY_POLICY_ACCEPTANCE = "KEY_PREF_PRIVACEY_POLICY_ACCEPTANCE"
        // Only the string value is stored on disk, and here it differs from the constant's name.
        private const val KEY_PREF_CONSENT_FORM_ACCEPTANCE = "KEY_PREF_CONCERN_FORM_ACCEPTANCE"
        private const val KEY_PREF_IN_APP_IS_ITEM_PURCHASE = "KEY_PREF_IN_APP_IS_ITEM_PURCHASE"
        private const val KEY_PREF_IN_APP_IS_USER_REWARDED = "KEY_PREF_IN_APP_IS_USER_REWARDED"
        private const val KEY_PREF_IN_APP_IS_SUB_ONCE = "KEY_PREF_IN_APP_IS_SUB_ONCE"
        private const val KEY_PREF_IN_APP_IS_PREMIUM_SEEN = "KEY_PREF_IN_APP_IS_PREMIUM_SEEN"
    }
}
