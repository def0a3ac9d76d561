/*
 * Shows rendered PDF page images, received as file paths, as rows of a RecyclerView, adding one
 * row for each path as it arrives. Each row loads its file through Glide into a custom target.
 * When the bitmap is ready, the row's height is set from the image's aspect ratio before the image
 * is shown. The position field keeps insert notifications in step with the list.
 */
package com.sydenor.pdfviewer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sydenor.pdfviewer.databinding.ListItemPdfPageBinding
import com.sydenor.pdfviewer.util.GlideApp
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class PdfViewAdapter(private val context: Context) : RecyclerView.Adapter<PdfViewAdapter.PdfPageViewHolder>() {
    /**
     * Starts at -1 so the first addBitmapPath call notifies index 0. While only addBitmapPath adds
     * items, it equals modelPdfList.size - 1.
     */
    private var position: Int = -1
    var modelPdfList: ArrayList<ModelPdf> = arrayListOf()
    val requestOption: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH)
    var pageRotation: Float = 90f

    override fun getItemId(position: Int): Long {
        return modelPdfList[position].id.hashCode().toLong()
    }

    fun addBitmapPath(path : String) {
        ++position
        modelPdfList.add(ModelPdf(path, System.currentTimeMillis()))
        notifyItemInserted(position)
    }

    inner class PdfPageViewHolder(private val viewBinding: ListItemPdfPageBinding) : RecyclerView.ViewHolder(viewBinding.root){
        private var pageTarget: CustomTarget<Bitmap>? = null

        fun bind(){
            // The item is looked up by the holder's current adapterPosition, not by the position
            // passed to onBindViewHolder.
            val pdf = modelPdfList[adapterPosition]
            viewBinding.progressBar.visibility = View.VISIBLE
            // A rebound holder cancels its earlier load, so a page that finishes late never lands
            // on the row of another page.
            GlideApp.with(context).clear(pageTarget)
            pageTarget = GlideApp.with(context).asBitmap().load(pdf.path).apply(requestOption).into(object : CustomTarget<Bitmap>(){
                override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                    itemView.apply {
                        layoutParams = itemView.layoutParams.apply {
                            // Height is the row width divided by the bitmap's width-to-height
                            // ratio. For example, a 1080-pixel-wide row showing a 600x800 bitmap
                            // gets 1080 / 0.75 = 1440 pixels.
                            height = itemView.width.div((bitmap.width.toFloat() / bitmap.height)).toInt()
                        }
                    }
                    viewBinding.pageView.setImageBitmap(bitmap)
                    viewBinding.progressBar.visibility = View.INVISIBLE
                }

                // Clearing the load leaves the row's image and progress bar as they are.
                override fun onLoadCleared(placeholder: Drawable?) {}
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
        return PdfPageViewHolder(ListItemPdfPageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int {
        return modelPdfList.size
    }

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        holder.bind()
    }

    /**
     * createBitmap with the rotation matrix sizes the result to the rotated bounds, so a 90-degree
     * turn swaps width and height.
     */
    fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }
}
