package com.sydenor.pdfviewer

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.util.Log

import com.sydenor.pdfviewer.util.StatusCallBack

import documents.appFlaws.utilsFlaws.DialogError

import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

class PdfRendererCore(
    private val context: Context,
    pdfFile: File,
    private val pdfPagesQuality: PdfPagesQuality,
    val adapter: PdfViewAdapter?,
    val statusCallBacks: StatusCallBack?
) {

    private val TAG = "PdfRendererCore"
    internal var pdfRenderer: PdfRenderer? = null
    private val cachePath = "___pdf___cache___"
    private val deviceWidth = context.resources.displayMetrics.widthPixels
    private val deviceHeight = context.resources.displayMetrics.heightPixels
    private var ioScope: CoroutineScope? = null
    internal var mainScope: CoroutineScope? = null
    var totalPageCount: Int = 0
    private var job: Job? = null

    init {
        initCache()
        openPdfFile(pdfFile)
    }

    /**
     * The cache directory is emptied on every construction, so images from an earlier document
     * never remain.
     */
    private fun initCache() {
        var file = File(context.cacheDir, cachePath)
        if (file.exists()) file.deleteRecursively()
        file.mkdirs()
    }

    private fun writeBitmapToCache(bitmap: Bitmap, pageNo: Int): String {
        // The page number keeps the names of pages written within the same millisecond apart.
        val file = File(File(context.cacheDir, cachePath), "${System.currentTimeMillis()}_${pageNo}_pdf_page")
        file.createNewFile()
        // write the bytes in file
        val fos = FileOutputStream(file)
        // PNG is lossless, so the quality value 0 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, fos)
        fos.flush()
        fos.close()
        return file.toString()
    }


    // Step 1: open pdf
    private fun openPdfFile(pdfFile: File) {
        var fileDescriptor: ParcelFileDescriptor? = null
        try {
            ioScope = CoroutineScope(Dispatchers.IO)
            mainScope = CoroutineScope(Dispatchers.Main)

            fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            // Create a new renderer
            pdfRenderer = PdfRenderer(fileDescriptor)
            // The count is read before onProgressStart so the callback receives the total page
            // count.
            totalPageCount = getPageCount()
            statusCallBacks?.onProgressStart(totalPageCount)
            job = renderBitmapPath()
        } catch (ex: Exception) {
            Log.e(TAG, "openPdfFile Exception: $ex")
            // Any failure to open is reported as a password protected document
            dialogPasswordProtected("Required Password", "The document is password protected , unable to open password protected document document.")
            // A renderer closes its descriptor; one that was never created leaves it to be closed here.
            pdfRenderer?.close() ?: fileDescriptor?.close()
        }
    }

    private fun getPageCount(): Int {
        return pdfRenderer?.pageCount ?: 0
    }

    // Step 2: render bitmap paths on the IO thread and pass them to the adapter on the main thread
    private fun renderBitmapPath(): Job? {
        return ioScope?.launch {
            supervisorScope {
                try {
                    for (i in 0..totalPageCount) {
                        retrieveBitmaps(i) {
                            // onSaveSuccess runs on the IO dispatcher, so the progress update and
                            // adapter insertion are posted to the main scope. Progress is reported
                            // 1-based.
                            mainScope?.launch {
                                statusCallBacks?.onProgressUpdate(i.plus(1))
                                if (it != null) adapter?.addBitmapPath(it)
                            }
                        }
                    }
                } catch (ex: CancellationException) {
                    Log.e(TAG, "Cancellation Error: $ex")
                } finally {
                    pdfRenderer?.close()
                    Log.d(TAG, "Cancellation Final: should close pdf renderer. ")
                }
            }
        }
    }

    // Step 3: render a page and save it to the cache
    internal fun retrieveBitmaps(pageNo: Int, onSaveSuccess: (String?) -> Unit) {
        try {
            // Indices at or past totalPageCount return here without calling onSaveSuccess, so no
            // path or progress update is produced for them.
            if (pageNo >= totalPageCount) return
            pdfRenderer?.openPage(pageNo)?.let { page ->
                val renderedBitmap = try {
                    //create bitmap
                    val width = page.width
                    val height = page.height
                    // pages not smaller than the screen are rendered at half size
                    val pageBitmap = if(width < deviceWidth && height < deviceHeight)
                    Bitmap.createBitmap(width ,height, Bitmap.Config.ARGB_8888)
                    else Bitmap.createBitmap(width / 2, height / 2, Bitmap.Config.ARGB_8888)

                    // pass bitmap to render
                    page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                    pageBitmap
                } finally {
                    // The page is closed before the file write, and also when rendering fails,
                    // because PdfRenderer allows only one open page at a time.
                    page.close()
                }
                onSaveSuccess(writeBitmapToCache(renderedBitmap, pageNo))
                renderedBitmap.recycle()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A page that fails still counts as reported, so the progress can reach its end.
            onSaveSuccess(null)
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
            onSaveSuccess(null)
        }
    }

    // Finally clear the cache and cancel the rendering job
    fun closePdfRender() {
        clearCache()
        // With the count at zero, any later retrieveBitmaps call returns at the index guard.
        totalPageCount = 0
        job?.cancel()
    }

    private fun clearCache() {
        val file = File(context.cacheDir, cachePath)
        if (file.exists()) file.deleteRecursively()
    }

    private fun dialogPasswordProtected(title : String , msg : String) {
        // The context must be an Activity, or this cast throws.
        DialogError(context, (context as Activity)).apply {
            setErrorTitle(title)
            setErrorMessage(msg)
            show()
        }
    }
}
