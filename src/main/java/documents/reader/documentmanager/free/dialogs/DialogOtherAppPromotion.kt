/*
 * Shows a dialog that promotes another app, using the title, message, feature_graphic and appUrl
 * entries of the extras Bundle. Glide loads the header image into ivHeader. Its listener hides the
 * progress bar in both the success and failure cases and sets the scale type for whichever image
 * ends up shown. bt_try_it_now dismisses the dialog and opens appUrl, while bt_not_now and Back
 * only dismiss it.
 */
package documents.reader.documentmanager.free.dialogs

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import documents.appFlaws.listeners.OnClickListener
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.databinding.LayoutDialogAppPromotionBinding

class DialogOtherAppPromotion(context: Context, private val extras: Bundle) : Dialog(context), DialogInterface.OnKeyListener, OnClickListener {
    private lateinit var binding: LayoutDialogAppPromotionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to come before setContentView, which initViews calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_dialog_app_promotion, null, false)
        initViews()
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = Color.TRANSPARENT
        window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog_15sdp)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnKeyListener(this)
    }

    private fun initViews() {
        setContentView(binding.root)
        binding.setClickHandler(this)

        // A missing key yields null, and null.toString() puts the text "null" into the view.
        binding.tvTitle.text = extras["title"].toString()
        binding.tvDesc.text = extras["message"].toString()

        try {
            // override(600, 400) sets the size the image is decoded to, and centerCrop fills that
            // box. If the request fails, including when the feature_graphic entry is null, the svg
            // placeholder is shown instead.
            Glide.with(context).load(extras["feature_graphic"]).error(R.drawable.svg_promotion_header_place_holder)
                .transition(DrawableTransitionOptions().crossFade()).override(600, 400).centerCrop()
                .listener(object : RequestListener<Drawable?> {
                    // Returning false lets Glide still place the error drawable in ivHeader.
                    // CENTER_INSIDE keeps that placeholder from being cropped.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>, isFirstResource: Boolean): Boolean {
                        binding.ivHeader.scaleType = ImageView.ScaleType.CENTER_INSIDE
                        binding.progressBar.visibility = View.GONE
                        return false
                    }

                    // Returning false lets Glide set the image with the cross-fade.
                    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable?>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                        binding.ivHeader.scaleType = ImageView.ScaleType.CENTER_CROP
                        binding.progressBar.visibility = View.GONE
                        return false
                    }
                }).into(binding.ivHeader)
        } catch (e: Exception) {
            Log.d("DialogOtherAppPromotion", "Exception $e")
        }

    }

    /**
     * Every key is consumed. Back dismisses the dialog directly because cancelling is turned off.
     */
    override fun onKey(dialogInterface: DialogInterface, keyCode: Int, keyEvent: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
        }
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_try_it_now -> {
                dismiss()
                try {
                    // If no installed app can handle the URI, for example when appUrl is missing
                    // and becomes "null", startActivity throws ActivityNotFoundException, which is
                    // logged below.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(extras["appUrl"].toString())))
                } catch (anfe: ActivityNotFoundException) {
                    Log.e("DialogOtherAppPromotion", "onClick: Url is not found or $anfe")
                }
            }
            R.id.bt_not_now -> dismiss()
        }
    }
}
