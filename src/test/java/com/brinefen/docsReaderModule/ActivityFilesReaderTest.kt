/*
 * Runs the office reader activity under Robolectric on real files written to a temporary folder,
 * and checks what its viewer container ends up holding. Each test builds the launch intent with
 * launchDocFromPath and sets the activity up. A readable file should end as a ScrollView wrapping
 * one TextView with the file's text. A missing path or a null path should leave the container
 * empty and show a dialog.
 */
package com.brinefen.docsReaderModule

import android.os.Looper
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView
import com.brinefen.docsReaderModule.officereader.ActivityFilesReader
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.apache.poi.xwpf.usermodel.XWPFDocument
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ActivityFilesReaderTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Returns the container right after setup, before any background read can have finished, so
     * callers must pump the main looper themselves.
     */
    private fun open(path: String?): FrameLayout {
        val intent = ActivityFilesReader.launchDocFromPath(RuntimeEnvironment.getApplication(), path)
        return Robolectric.buildActivity(ActivityFilesReader::class.java, intent).setup().get()
            .findViewById<FrameLayout>(R.id.container_viewer)!!
    }

    /** The text the reader shows for [path]; the file is read off the main thread. */
    private fun shownText(path: String): String {
        val container = open(path)
        // Polls at most 200 times with a 50 ms real sleep between rounds, about ten seconds in
        // all. Each round first idles the main looper so a result posted from the background read
        // can reach the view. The first child that appears is then read as ScrollView, then
        // TextView.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (container.childCount > 0) return ((container.getChildAt(0) as ScrollView).getChildAt(0) as TextView).text.toString()
            Thread.sleep(50)
        }
        // Reached only when no child appeared in any of the 200 rounds.
        throw AssertionError("no text shown for $path")
    }

    @Test
    fun showsOfficeAndPlainText() {
        // The .docx and .xlsx inputs are built with Apache POI, so the reader parses genuine
        // office files.
        val docx = tmp.newFile("a.docx")
        XWPFDocument().use { d -> d.createParagraph().createRun().setText("Hello docx"); docx.outputStream().use(d::write) }
        val xlsx = tmp.newFile("b.xlsx")
        XSSFWorkbook().use { w -> w.createSheet("S").createRow(0).createCell(0).setCellValue("Cell xlsx"); xlsx.outputStream().use(w::write) }
        assertTrue(shownText(docx.path).contains("Hello docx"))
        assertTrue(shownText(xlsx.path).contains("Cell xlsx"))
        // Plain text and CSV must come back exactly, line break included, while the office files
        // are only checked with contains.
        assertEquals("plain text", shownText(tmp.newFile("c.txt").apply { writeText("plain text") }.path))
        assertEquals("a,b\n1,2", shownText(tmp.newFile("d.csv").apply { writeText("a,b\n1,2") }.path))
    }

    @Test
    fun missingFileShowsErrorDialog() {
        // A path to a file that does not exist and a null path must both leave the container
        // without children and show a dialog. ShadowDialog.reset clears the latest dialog, so the
        // second round cannot pass on the first round's dialog.
        for (path in listOf(tmp.root.path + "/none.docx", null)) {
            assertEquals(0, open(path).childCount)
            assertTrue(ShadowDialog.getLatestDialog().isShowing)
            ShadowDialog.reset()
        }
    }
}
