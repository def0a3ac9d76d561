/*
 * Drives the PDF viewer activity under Robolectric, mostly on PDFs built with PDFBox in a
 * temporary folder. The main test waits for rendering by pumping the main looper and sleeping for
 * real, since page rendering and image loading run off the main thread. It then checks the page
 * count, the cached page images with their sizes and pixels, scrolling, the go-to-page picker,
 * full screen and the exit confirmation. Other tests open a missing file or a file of plain text
 * to check the error dialog and the wait toast the buttons show. One more checks that the page
 * picker dialog keeps its bounds when the activity is recreated.
 */
package com.sydenor.pdfviewer

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.sydenor.pdfviewer.util.NumberPickerDialog
import androidx.recyclerview.widget.LinearLayoutManager
import documents.appFlaws.utilsFlaws.DialogError
import documents.appFlaws.utilsFlaws.LibraryApp
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PdfViewerTest {
    @get:Rule val tmp = TemporaryFolder()
    /**
     * The application context is needed to build launch intents and to locate the cache directory
     * and string resources.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * setup runs create, start and resume, so the activity is visible when returned.
     */
    private fun open(path: String) = Robolectric.buildActivity(
        ActivityViewerPdf::class.java, ActivityViewerPdf.launchPdfFromPath(app, path)
    ).setup().get()

    /**
     * Advances the main looper's virtual clock by ms and runs every task due by then; with 0 it
     * runs only tasks already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun showsEveryPageAndItsButtonsScrollGoToPageFullScreenAndExit() {
        val pdf = tmp.newFile("three.pdf")
        PDDocument().use { doc ->
            // Letter, a page smaller than the 320 x 470 screen, and landscape Letter.
            for ((n, box) in listOf(PDRectangle.LETTER, PDRectangle(200f, 300f), PDRectangle(792f, 612f)).withIndex()) {
                // Each page gets "Page n" in 24 pt Helvetica, 20 and 100 points from the lower
                // left corner, so the rendered pages differ in their pixels.
                val page = PDPage(box)
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 24f)
                    it.newLineAtOffset(20f, 100f); it.showText("Page ${n + 1}"); it.endText()
                }
            }
            doc.save(pdf)
        }
        val activity = open(pdf.path)
        val pdfView = activity.findViewById<PdfRendererView>(R.id.pdfView)
        val bar = activity.findViewById<ProgressBar>(R.id.progressBar_horizontal)
        val rv = pdfView.viewBinding.pdfRecyclerView
        val lm = rv.layoutManager as LinearLayoutManager
        val adapter = rv.adapter as PdfViewAdapter
        // Waits for the last page and for the shown pages' images (Glide), which size the items.
        fun shown() = (0 until rv.childCount).all { rv.getChildAt(it).findViewById<ImageView>(R.id.pageView).drawable != null }
        // The loop ends once the bar has reached 3 and every attached row has a drawable, or after
        // 30 s of real time; a timeout does not fail here, the assertions below do.
        val deadline = System.currentTimeMillis() + 30_000
        while ((bar.progress < 3 || !shown()) && System.currentTimeMillis() < deadline) { idle(); Thread.sleep(20) }
        // 500 ms more of virtual time lets late UI tasks run, such as hiding the progress bar,
        // which must then be GONE.
        idle(500)
        assertEquals(listOf(3, 3, 3, View.GONE), listOf(pdfView.totalPageCount, bar.max, bar.progress, bar.visibility))
        // One cached image per page, in page order; pages not smaller than the screen at half size.
        val images = adapter.modelPdfList.map { File(it.path) }
        // The cache directory must hold exactly the images the adapter lists, with no extra file
        // and none missing.
        assertEquals(images.toSet(), File(app.cacheDir, "___pdf___cache___").listFiles()!!.toSet())
        val bitmaps = images.map { BitmapFactory.decodeFile(it.path) }
        // Letter is 612 x 792 points, so half size gives 306 x 396. The 200 x 300 page is kept at
        // full size. Landscape 792 x 612 halves to 396 x 306.
        assertEquals(listOf(306 to 396, 200 to 300, 396 to 306), bitmaps.map { it.width to it.height })
        // Each page shows its own dark text on a light page.
        val pixels = bitmaps.map { b -> IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) } }
        // Each page needs both light and dark pixels, so the set of "luminance above 0.5" results
        // must contain both true and false.
        for (px in pixels) assertEquals(setOf(true, false), px.map { Color.luminance(it) > 0.5f }.toSet())
        assertFalse(pixels[0].contentEquals(pixels[2])) // as many pixels, other text

        // A row rebound while its earlier page load is pending keeps the page it is bound to.
        val holder = rv.findViewHolderForAdapterPosition(0) as PdfViewAdapter.PdfPageViewHolder
        // Kept so the row's real model can be put back after the temporary swap.
        val page1 = adapter.modelPdfList[0]
        val late = tmp.newFile("late.png") // a large page: its load ends after page 1's
        // A 3000 x 1500 PNG of a blank bitmap; PNG is lossless, so the quality argument of 0 has
        // no effect on the image.
        late.outputStream().use { Bitmap.createBitmap(3000, 1500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 0, it) }
        adapter.modelPdfList[0] = ModelPdf(late.path, 0)
        holder.bind()
        adapter.modelPdfList[0] = page1
        // Swapping the list entry to the large image and back, with a bind after each change, puts
        // two loads for the same row in flight. The row must end with page 1's 306 x 396 image,
        // not the 3000 x 1500 one.
        holder.bind()
        repeat(100) { idle(); Thread.sleep(20) } // the earlier load would have landed by now
        val shown = (holder.itemView.findViewById<ImageView>(R.id.pageView).drawable as BitmapDrawable).bitmap
        assertEquals(306 to 396, shown.width to shown.height)

        // Page 1 fills the list: down scrolls to page 2, up back to page 1.
        for ((id, first) in listOf(R.id.btn_scroll_down to 1, R.id.btn_scroll_up to 0)) {
            // Each click gets 2000 ms of virtual time for the scroll to settle before the first
            // visible position is read.
            activity.findViewById<View>(id).performClick()
            idle(2000)
            assertEquals(first, lm.findFirstVisibleItemPosition())
        }

        // Go to page 2: the picker offers pages 1 to 3, OK scrolls page 2 to the top.
        activity.findViewById<View>(R.id.findPage).performClick()
        // The picker counts pages from 1, so choosing 2 must bring adapter position 1 to the top.
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        val numbers = picker.findViewById<NumberPicker>(R.id.numberPicker)!!
        assertEquals(1 to 3, numbers.minValue to numbers.maxValue)
        numbers.value = 2
        picker.findViewById<View>(R.id.btnOk)!!.performClick()
        idle(100)
        assertFalse(picker.isShowing)
        assertEquals(1, lm.findFirstVisibleItemPosition())

        // clickMenuItem dispatches the options item directly, without opening a menu.
        shadowOf(activity).clickMenuItem(R.id.menu_bt_fullScreen)
        assertFalse(activity.supportActionBar!!.isShowing)

        // Back asks: No stays, Yes closes after the interstitial.
        shadowOf(activity).clickMenuItem(android.R.id.home)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle(100)
        assertFalse(activity.isFinishing)
        // savedTime must grow when the viewer closes, so it is read before Back.
        val before = LibraryApp.savedTime
        // Back must bring up the same confirmation as the home menu item; Yes finishes the
        // activity.
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        assertTrue(activity.isFinishing)
        assertTrue(LibraryApp.savedTime > before)
    }

    @Test
    fun exitShowsAnInterstitialAlreadyPreloaded() {
        // The file does not exist, so no rendering runs. initAdmobInterstitial is called by hand,
        // and one idle lets its load finish before Back is pressed.
        val activity = open(File(tmp.root, "gone.pdf").path)
        activity.initAdmobInterstitial()
        idle()
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(100)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun pickerDialogKeepsItsBoundsWhenTheActivityIsRecreated() {
        val controller = Robolectric.buildActivity(ActivityViewerPdf::class.java,
            ActivityViewerPdf.launchPdfFromPath(app, File(tmp.root, "gone.pdf").path)).setup()
        // Shown through the fragment manager under the tag "picker". recreate then destroys and
        // rebuilds the activity, so the dialog fragment is restored from saved state rather than
        // built anew.
        NumberPickerDialog(1, 3).show(controller.get().supportFragmentManager, "picker")
        idle()
        val restored = controller.recreate().get()
        idle()
        val dialog = (restored.supportFragmentManager.findFragmentByTag("picker") as DialogFragment).dialog!!
        // A depth-first walk of the dialog's views that returns the first NumberPicker found, or
        // null if there is none.
        fun find(v: View): NumberPicker? = v as? NumberPicker
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val picker = find(dialog.window!!.decorView)!!
        assertEquals(1 to 3, picker.minValue to picker.maxValue)
    }

    @Test
    fun missingFileAndNonPdfShowTheErrorDialogAndButtonsRefuse() {
        val text = tmp.newFile("notes.pdf").apply { writeText("plain text, not a PDF") }
        val missing = File(tmp.root, "gone.pdf").path
        // Each triple holds the path, the expected title and the expected message. The missing
        // file's message is its path followed by the string resource.
        for ((path, title, msg) in listOf(
            Triple(missing, app.getString(R.string.title_un_able_open), missing + app.getString(R.string.msg_un_able_open)),
            // Any failure to open a file that exists is reported as a password protected document.
            Triple(text.path, "Required Password", "The document is password protected , unable to open password protected document document.")
        )) {
            val activity = open(path)
            val dialog = ShadowDialog.getLatestDialog() as DialogError
            assertTrue(dialog.isShowing)
            assertEquals(title, dialog.findViewById<TextView>(documents.mylibrary.R.id.tvErrorTitle).text)
            assertEquals(msg, dialog.findViewById<TextView>(documents.mylibrary.R.id.tvErrorMessage).text)
            // Scroll down and find page both answer with the wait toast. ShadowToast.reset before
            // each click makes the assertion read this click's toast.
            for (id in listOf(R.id.btn_scroll_down, R.id.findPage)) {
                ShadowToast.reset()
                activity.findViewById<View>(id).performClick()
                assertEquals("Please wait while loading is being completed", ShadowToast.getTextOfLatestToast())
            }
            // OK on the error dialog must finish the activity, in both rounds.
            dialog.findViewById<View>(documents.mylibrary.R.id.btnErrorOk).performClick()
            assertTrue(activity.isFinishing)
        }
    }
}
