package com.sydenor.pdfviewer

import android.graphics.BitmapFactory
import android.os.Looper
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PdfViewerTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun rendersEveryPageOfAThreePagePdf() {
        val pdf = tmp.newFile("three.pdf")
        PDDocument().use { doc ->
            for (n in 1..3) {
                val page = PDPage()
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 24f)
                    it.newLineAtOffset(72f, 700f); it.showText("Page $n"); it.endText()
                }
            }
            doc.save(pdf)
        }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            ActivityViewerPdf::class.java, ActivityViewerPdf.launchPdfFromPath(app, pdf.path)
        ).setup().get()
        val pdfView = activity.findViewById<PdfRendererView>(R.id.pdfView)
        val adapter = pdfView.viewBinding.pdfRecyclerView.adapter as PdfViewAdapter
        val deadline = System.currentTimeMillis() + 30_000
        while (adapter.itemCount < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(3, pdfView.totalPageCount)
        assertEquals(3, adapter.itemCount)
        val images = adapter.modelPdfList.map { File(it.path) }
        assertTrue(images.all { it.isFile && it.parentFile!!.name == "___pdf___cache___" })
        val first = BitmapFactory.decodeFile(images[0].path)
        // Letter pages (612 x 792 pt) exceed the 320 x 470 screen, so they are cached at half size.
        assertEquals(306 to 396, first.width to first.height)
        val px = IntArray(306 * 396).also { first.getPixels(it, 0, 306, 0, 0, 306, 396) }
        assertTrue(px.any { it ushr 24 != 0 })
    }
}
