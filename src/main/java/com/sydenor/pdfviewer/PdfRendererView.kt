package com.sydenor.pdfviewer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.sydenor.pdfviewer.databinding.PdfRendererViewBinding
import com.sydenor.pdfviewer.util.StatusCallBack

import java.io.File

/**
 * Shows a PDF as a vertical list of page images: PdfRendererCore renders each page to a cached
 * image file and hands its path to the PdfViewAdapter of the zoomable list.
 */
class PdfRendererView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewBinding = PdfRendererViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var pdfRendererCore: PdfRendererCore? = null

    /** Pages of the open document; 0 before initWithFile and after closePdfRender. */
    val totalPageCount: Int
        get() = pdfRendererCore?.totalPageCount ?: 0

    /** Opens the file; progress goes to statusCallBack, page images to the list as they are made. */
    fun initWithFile(file: File, statusCallBack: StatusCallBack) {
        val pdfViewAdapter = PdfViewAdapter(context)
        viewBinding.pdfRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = pdfViewAdapter
        }
        pdfRendererCore = PdfRendererCore(context, file, PdfPagesQuality.NORMAL, pdfViewAdapter, statusCallBack)
    }

    /** Scrolls the list so the 0-based page pageNo starts at its top. */
    fun findPage(pageNo: Int) {
        (viewBinding.pdfRecyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pageNo, 0)
    }

    /** Stops rendering and deletes the cached page images. */
    fun closePdfRender() {
        pdfRendererCore?.closePdfRender()
    }
}
