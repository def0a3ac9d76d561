// Stand-in for the platform PDF renderer (the hidden android.graphics.pdf.PdfProcessor behind PdfRenderer), whose native code Robolectric lacks; it hands on to PDFBox.
package com.sydenor.pdfviewer.shadows

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.PdfRenderer
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor

import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

import java.awt.Color
import java.awt.Rectangle
import java.awt.geom.AffineTransform
import java.awt.image.BufferedImage
import java.io.FileInputStream
import java.io.IOException

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false, minSdk = 35)
class ShadowPdfProcessor {
    private var document: PDDocument? = null
    private var renderer: PDFRenderer? = null

    private val doc: PDDocument
        get() = document ?: throw IllegalStateException("Document already closed!")

    private val retainedPages = HashSet<Int>()

    /** Replaces the constructor, whose only work is loading the native PDF library. */
    @Implementation
    protected fun __constructor__() = Unit

    /** Reads the whole file from its start; the descriptor stays open and owned by the caller. */
    @Implementation
    protected fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        ensurePdfDestroyed()
        val stream = FileInputStream(input.fileDescriptor)
        stream.channel.position(0)
        val bytes = stream.readBytes()
        document = try {
            Loader.loadPDF(bytes, params?.password ?: "")
        } catch (e: InvalidPasswordException) {
            throw SecurityException("Password required to access document")
        } catch (e: IOException) {
            throw IOException("Unable to load the document!", e)
        }
        renderer = PDFRenderer(document)
    }

    @Implementation
    protected fun getNumPages(): Int = doc.numberOfPages

    @Implementation
    protected fun getPageWidth(pageNum: Int): Int = pageSize(pageNum).first.toInt()

    @Implementation
    protected fun getPageHeight(pageNum: Int): Int = pageSize(pageNum).second.toInt()

    /** Crop-box size in points, width and height swapped for pages turned by 90 or 270 degrees. */
    private fun pageSize(pageNum: Int): Pair<Float, Float> {
        val page = doc.getPage(pageNum)
        val box = page.cropBox
        return if (page.rotation % 180 == 0) box.width to box.height else box.height to box.width
    }

    /**
     * Draws the page over the bitmap's pixels: with no transform the page fills the bitmap,
     * otherwise the transform maps page points to bitmap pixels; only the clip is touched.
     * The page area is first painted white, as PDFBox's own image rendering does.
     */
    @Implementation
    protected fun renderPage(
        pageNum: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?,
        params: RenderParams?, renderFormFields: Boolean
    ) {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val image = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, w, h, pixels, 0, w)
        val g = image.createGraphics()
        g.background = Color.WHITE
        if (clip != null) g.clip(Rectangle(clip.left, clip.top, clip.width(), clip.height()))
        if (transform == null) {
            val (pw, ph) = pageSize(pageNum)
            renderer!!.renderPageToGraphics(pageNum, g, w / pw, h / ph)
        } else {
            val v = FloatArray(9)
            transform.getValues(v)
            g.transform(AffineTransform(
                v[Matrix.MSCALE_X], v[Matrix.MSKEW_Y], v[Matrix.MSKEW_X],
                v[Matrix.MSCALE_Y], v[Matrix.MTRANS_X], v[Matrix.MTRANS_Y]
            ))
            renderer!!.renderPageToGraphics(pageNum, g)
        }
        g.dispose()
        image.getRGB(0, 0, w, h, pixels, 0, w)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    @Implementation
    protected fun retainPage(pageNum: Int) {
        doc.getPage(pageNum)
        retainedPages.add(pageNum)
    }

    @Implementation
    protected fun releasePage(pageNum: Int) {
        retainedPages.remove(pageNum)
    }

    @Implementation
    protected fun getDocumentLinearizationType(): Int = PdfRenderer.DOCUMENT_LINEARIZED_TYPE_NON_LINEARIZED

    @Implementation
    protected fun getPdfFormType(): Int =
        if (doc.documentCatalog.acroForm == null) PdfRenderer.PDF_FORM_TYPE_NONE else PdfRenderer.PDF_FORM_TYPE_ACRO_FORM

    /** False only when the document's viewer preferences say PrintScaling None. */
    @Implementation
    protected fun scaleForPrinting(): Boolean = doc.documentCatalog.viewerPreferences?.printScaling != "None"

    @Implementation
    protected fun ensurePdfDestroyed() {
        document?.close()
        document = null
        renderer = null
        retainedPages.clear()
    }
}
