package documents.reader.documentmanager.free.activities

import android.Manifest
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.Window
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.databinding.LayoutDialogStoragePermissionsBinding

/**
 * Base of the app's screens: the ad part lives in AppAds; this adds system-bar colours, the
 * storage permission, the exit and already-subscribed dialogs and the in-app update check.
 */
open class ActivityAppBase : AppAds() {
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * All three arguments are resource ids (two colours and a drawable or colour), not resolved
     * values.
     */
    open fun adjustSystemUI(statusBarColor: Int, navigationBarColor: Int, backgroundDrawable: Int) {
        window.statusBarColor = ContextCompat.getColor(this, statusBarColor)
        window.navigationBarColor = ContextCompat.getColor(this, navigationBarColor)
        window.setBackgroundDrawableResource(backgroundDrawable)
    }

    /**
     * From Android 11 the scan needs all-files access; before that, read and write storage.
     */
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) return Environment.isExternalStorageManager()
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when the system prompt can still be shown because the user has denied it before.
     */
    fun hasStoragePermissionRationale(): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Allow opens the all-files access screen (Android 11+) through permissionSettingLauncher, or
     * asks for read and write storage with request code 932 when the prompt can still be shown,
     * else the app's settings screen. Deny only closes the dialog.
     */
    fun dialogStoragePermission(isRationale: Boolean, permissionSettingLauncher: ActivityResultLauncher<Intent>) {
        val binding = LayoutDialogStoragePermissionsBinding.inflate(layoutInflater)
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog_15sdp)
        binding.btnAllow.setOnClickListener {
            dialog.dismiss()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                permissionSettingLauncher.launch(
                    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:$packageName")))
            } else if (isRationale) {
                ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 932)
            } else {
                permissionSettingLauncher.launch(
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")))
            }
        }
        binding.btnDeny.setOnClickListener { dialog.dismiss() }
        if (!isFinishing) dialog.show()
    }

    /**
     * Yes closes every screen of the app; No only closes the dialog.
     */
    fun dialogExitTheApp() {
        val builder = AlertDialog.Builder(this, R.style.mTheme_DialogDefault)
        builder.setTitle(R.string.exit)
        builder.setMessage(R.string.dailogMsgExit)
        builder.setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.setPositiveButton(R.string.yes) { _: DialogInterface, _: Int -> finishAffinity() }
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
        dialog.show()
    }

    /**
     * Tells a purchaser which product is active; Manage opens its Play subscription page.
     */
    fun dialogSubscribedAlready(productId: String) {
        val builder = AlertDialog.Builder(this, R.style.mTheme_DialogDefault)
        builder.setTitle(R.string.title_subscribed_already)
        builder.setMessage(getString(R.string.msg_subscribed_already, productId))
        builder.setNegativeButton(android.R.string.ok) { dialog: DialogInterface, _: Int -> dialog.dismiss() }
        builder.setPositiveButton(R.string.bt_manage_subscription) { _: DialogInterface, _: Int ->
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions?sku=$productId&package=$packageName")))
        }
        val dialog = builder.create()
        dialog.window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
        dialog.show()
    }

    /**
     * Starts an immediate update (result with request code 8219) when the store offers one.
     */
    fun initInAppUpdater() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) startUpdateFlow(info)
        }
    }

    /**
     * On return to the screen, resumes an immediate update that is still in progress.
     */
    fun requestInAppUpdater() {
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) startUpdateFlow(info)
        }
    }

    private fun startUpdateFlow(info: AppUpdateInfo) {
        try {
            appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 8219)
        } catch (e: IntentSender.SendIntentException) {
            Log.e(TAG, "startUpdateFlow: $e")
        }
    }
}
