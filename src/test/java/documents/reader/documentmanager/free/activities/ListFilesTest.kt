/*
 * Robolectric tests drive ActivityListFiles over four small files in emulated external storage and
 * the favourites database. setUp grants all-files access, drops the cached database, empties the
 * static ActivityHome.listFiles and writes each file with its own name as content. open() fills
 * that static list with the repository's scan unless an intent from the home screen is passed,
 * starts the activity with the type's ordinal and waits until rows or the empty-state text show.
 * Row helpers read the RecyclerView's attached children, and favs() queries the database on the IO
 * dispatcher, so the tests can check that rename, delete and favourite changes reach the disk, the
 * home list and the stored favourites alike.
 */
package documents.reader.documentmanager.free.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.brinefen.docsReaderModule.officereader.ActivityFilesReader
import com.sydenor.pdfviewer.ActivityViewerPdf
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.StartApp
import documents.reader.documentmanager.free.appUtils.FileType
import documents.reader.documentmanager.free.database.DataBaseFav
import documents.reader.documentmanager.free.repositories.RepositoryHome
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.DateFormat
import java.time.Duration

/** The file list of a category or of the favourites, on real files in external storage and the real Room database. */
@RunWith(RobolectricTestRunner::class)
class ListFilesTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Set in setUp to the external storage directory, which every file path below is built from.
     */
    private lateinit var dir: File
    /**
     * Replaced by each open(), so destroy and recreate act on the latest activity.
     */
    private lateinit var ctl: ActivityController<ActivityListFiles>

    @Before
    fun setUp() {
        ShadowEnvironment.addExternalDir("sd")
        // Granted as a permission here, where HomeTest sets the app-op through a shadow instead.
        shadowOf(app).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        MyPreferences(app).apply { setLanguageSelected(true); setFirstTimeLaunch(false); setPrivacyPolicyAccepted(true) }
        // Clears the cached database so getInstance builds a new one for this test's application.
        DataBaseFav.destroyInstance()
        // listFiles is static, so it is emptied before each test and never keeps files from an
        // earlier test.
        ActivityHome.listFiles = ArrayList()
        dir = Environment.getExternalStorageDirectory().apply { mkdirs() }
        // The content is the name itself, so b.pdf is 5 bytes ("5 B" in the details dialog), and
        // after a rename the content shows which file was moved.
        for (n in listOf("Report.pdf", "b.pdf", "notes.txt", "data.json")) File(dir, n).writeText(n)
    }

    private fun until(cond: () -> Boolean) {
        // The limit is wall-clock time, because file and database work runs on other threads as
        // well as the looper.
        val end = System.currentTimeMillis() + 10_000
        // Each round moves the looper 50 ms of virtual time and sleeps 20 ms of real time.
        while (!cond() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        // Checked once more after the loop, so a timeout fails here.
        assertTrue(cond())
    }

    /** Fills the home list by the home scan (unless home did), then opens the list as a home tile does. */
    private fun open(type: FileType, intent: Intent? = null): ActivityListFiles {
        // The scan runs on the test thread with the favourites DAO from getInstance. With the
        // setUp files it yields four entries, of which only Report.pdf and b.pdf belong to PDF.
        if (intent == null) ActivityHome.listFiles = RepositoryHome(app, DataBaseFav.getInstance(app)!!.daoFav!!).loadAllExternalFiles(dir)
        // setup() takes the activity through create, start and resume; the extra carries the
        // FileType ordinal the activity reads.
        ctl = Robolectric.buildActivity(ActivityListFiles::class.java,
            intent ?: Intent(app, ActivityListFiles::class.java).putExtra("KEY_INTENT_FILE_TYPE", type.ordinal)).setup()
        val a = ctl.get()
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        // && binds tighter than ||: the wait ends when the list shows at least one row, or when
        // the no-files text is shown.
        until { rv.isShown && rv.adapter!!.itemCount > 0 || a.findViewById<View>(R.id.tvNoFilesFound).isShown }
        return a
    }

    private fun ActivityListFiles.rows(): List<View> {
        // Only attached children are read, so rows outside the laid-out area would be missed; four
        // files fit.
        val rv = findViewById<RecyclerView>(R.id.recyclerView)
        // Idles first, so pending list updates are applied before the rows are read.
        shadowOf(Looper.getMainLooper()).idle()
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun ActivityListFiles.names() = rows().map { it.text(R.id.tv_file_name) }
    private fun ActivityListFiles.row(name: String) = rows().first { it.text(R.id.tv_file_name) == name }
    private fun ActivityListFiles.tickFav(name: String) = row(name).findViewById<View>(R.id.checkbox_fav).performClick()
    /**
     * Idles first, so a start posted to the looper is in the queue before it is read.
     */
    private fun ActivityListFiles.started(): Intent? { shadowOf(Looper.getMainLooper()).idle(); return shadowOf(this).nextStartedActivity }
    private fun ActivityListFiles.title() = findViewById<Toolbar>(R.id.toolbar).title
    /**
     * The file names are sorted, so the checks do not depend on the order the database returns.
     */
    private fun favs() = runBlocking(Dispatchers.IO) { DataBaseFav.getInstance(app)!!.daoFav!!.getAllFavFiles().map { File(it.filePath).name }.sorted() }
    private fun homeNames() = ActivityHome.listFiles.map { it.fileName }

    /** Picks [item] in the row's popup menu. */
    private fun ActivityListFiles.rowMenu(name: String, item: Int) {
        // The more button opens the row's popup menu.
        row(name).findViewById<View>(R.id.btn_more).performClick()
        val list = shadowOf(app).latestPopupWindow.contentView as ListView
        // Clicks the position whose MenuItem has the wanted id; first throws if the menu has no
        // such item.
        list.performItemClick(null, (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == item }, 0)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun confirmDelete(title: String) {
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        // The first text in the dialog must be its title, "Delete file" or "Delete files".
        assertEquals(title, StartApp.texts(d.window!!.decorView)[0])
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Waits for the toast, since the deletion ends off the main thread.
        until { ShadowToast.getTextOfLatestToast()?.contains("Deleted") == true }
    }

    @Test
    fun homeTileOpensTheCategoryAndATapOpensTheFile() {
        val home = StartApp.launch() as ActivityHome
        // Waits for the home screen's own scan to count all four files before its PDF tile is
        // tapped.
        until { ActivityHome.listFiles.size == 4 }
        home.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(FileType.PDF_FILES.ordinal)!!.itemView.performClick()
        // Passing home's intent makes open() skip its own scan and use the list home already
        // filled.
        val a = open(FileType.PDF_FILES, shadowOf(home).nextStartedActivity)
        assertEquals("PDF", a.title())
        assertEquals(ContextCompat.getColor(a, R.color.color_file_pdf_colorPrimaryVariant), a.window.statusBarColor)
        // The date column uses the medium date and short time style of the default locale.
        val format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
        // Report.pdf is expected before b.pdf, which checks the row order and each row's date.
        assertEquals(listOf("Report.pdf", "b.pdf").map { it to format.format(File(dir, it).lastModified()) },
            a.rows().map { it.text(R.id.tv_file_name) to it.text(R.id.tv_file_date) })
        a.row("Report.pdf").performClick()   // through the interstitial stand-in
        assertEquals(ActivityViewerPdf::class.java.name, a.started()!!.component!!.className)
    }

    @Test
    fun allListNeedsThePurchaseForJsonAndAnEmptyCategorySaysSo() {
        // Without a purchase data.json is left out of the All list.
        assertEquals(listOf("Report.pdf", "b.pdf", "notes.txt"), open(FileType.ALL_FILES).names().sorted())
        val recreated = ctl.recreate().get() // loads again through the kept view model
        until { recreated.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        assertEquals(listOf("Report.pdf", "b.pdf", "notes.txt"), recreated.names().sorted())
        // Once purchased, a new open lists data.json too.
        MyPreferences(app).setItemPurchased(true)
        assertEquals(listOf("Report.pdf", "b.pdf", "data.json", "notes.txt"), open(FileType.ALL_FILES).names().sorted())
        // An empty category shows exactly its title, the search hint and the no-files text.
        assertEquals(listOf("Excel", "Search files", "No files found"), StartApp.texts(open(FileType.EXCEL_FILES).window.decorView))
    }

    @Test
    fun favouritesAreStoredInRoomAndListedAfterReopening() {
        var a = open(FileType.PDF_FILES)
        // Both favourites are stored in the database asynchronously, hence the wait.
        a.tickFav("Report.pdf"); a.tickFav("b.pdf")
        until { favs() == listOf("Report.pdf", "b.pdf") }
        // The activity is destroyed, so the favourites list below must be read back from the
        // database.
        ctl.destroy()
        a = open(FileType.FAV_FILES)
        assertEquals("Favourite Files", a.title())
        // Every row in the favourites list starts with its box ticked.
        assertEquals(listOf(true, true), a.rows().map { it.findViewById<CheckBox>(R.id.checkbox_fav).isChecked })
        // Unticking in the favourites list removes the entry from the database.
        a.tickFav("b.pdf")
        until { favs() == listOf("Report.pdf") }
        ctl.destroy()
        assertEquals(listOf("Report.pdf"), open(FileType.FAV_FILES).names())
    }

    @Test
    fun searchNarrowsByNameIgnoringCaseAndSaysWhenNothingMatches() {
        val a = open(FileType.ALL_FILES)
        // The search view exists only once its menu item is expanded.
        val item = a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menuBtnSearch).apply { expandActionView() }
        val search = item.actionView as SearchView
        val noResults = a.findViewById<View>(R.id.tvNoSearchFound)
        // "REP" matches only Report.pdf, so the match ignores case.
        search.setQuery("REP", false)
        until { a.names() == listOf("Report.pdf") }
        search.setQuery("zzz", false)
        until { noResults.isShown && a.names().isEmpty() }
        // An empty query brings back all three rows, with data.json still hidden without a
        // purchase.
        search.setQuery("", false)
        until { !noResults.isShown && a.names().size == 3 }
    }

    @Test
    fun otherFilesOpenInTheReaderAndOfflineOnlyWarns() {
        val a = open(FileType.ALL_FILES)
        a.row("notes.txt").performClick()
        // Files that are not PDFs open in ActivityFilesReader.
        assertEquals(ActivityFilesReader::class.java.name, a.started()!!.component!!.className)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Offline, the PDF tap starts nothing and only shows the toast.
        a.row("b.pdf").performClick()
        assertNull(a.started())
        assertEquals("An internet connection is required.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rowMenuSharesAndShowsDetails() {
        val a = open(FileType.PDF_FILES)
        a.rowMenu("b.pdf", R.id.menuItemShare)
        // Waits without consuming, since the share start may be posted; started() below then takes
        // it.
        until { shadowOf(a).peekNextStartedActivity() != null }
        val send = a.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The chooser wraps an ACTION_SEND whose stream URI ends with the file's name.
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith("/b.pdf"))
        a.rowMenu("b.pdf", R.id.menuItemDetail)
        val info = StartApp.texts((a.supportFragmentManager.findFragmentByTag("Dialog File Info") as DialogFragment).dialog!!.window!!.decorView)
        // The details dialog must show name, full path, size (5 bytes of content) and the same
        // date text as the row.
        assertTrue(info.toString(), info.containsAll(listOf("b.pdf", File(dir, "b.pdf").path, "5 B", a.row("b.pdf").text(R.id.tv_file_date))))
    }

    @Test
    fun renameRefusesABlankNameAndKeepsTheExtension() {
        val a = open(FileType.PDF_FILES)
        // Made a favourite first, so the rename must carry the favourite over to the new name.
        a.tickFav("b.pdf")
        until { favs() == listOf("b.pdf") }
        a.rowMenu("b.pdf", R.id.menuItemRename)
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        val name = d.findViewById<EditText>(R.id.et_fileName)!!
        // The field starts with the full name, extension included.
        assertEquals("b.pdf", name.text.toString())
        ShadowChoreographer.setPaused(true)   // animations then run frame by frame
        // Two spaces count as blank.
        name.setText("  ")
        d.findViewById<View>(R.id.bt_rename)!!.performClick()
        var shaken = false
        // Ten steps of 30 ms; the field counts as shaken if it is moved sideways in any of them.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30)); shaken = shaken || name.translationX != 0f }
        // The blank name leaves the dialog open and the file untouched.
        assertTrue(d.isShowing && shaken && File(dir, "b.pdf").exists())
        assertEquals("Enter a file name", name.hint)
        // Typed without extension; the old ".pdf" is appended, giving Zed.pdf.
        name.setText("Zed")
        d.findViewById<View>(R.id.bt_rename)!!.performClick()
        until { "Zed.pdf" in a.names() }
        assertFalse(d.isShowing || File(dir, "b.pdf").exists())
        // The content is still "b.pdf", so the original file was moved rather than a new one
        // created.
        assertEquals("b.pdf", File(dir, "Zed.pdf").readText())
        assertTrue("Zed.pdf" in homeNames())
        until { favs() == listOf("Zed.pdf") }
        assertEquals("File renamed to Zed.pdf", ShadowToast.getTextOfLatestToast())
        // The row is still listed, so the menu opens, but the rename itself fails.
        File(dir, "Report.pdf").delete() // gone from disk meanwhile: nothing is renamed
        a.rowMenu("Report.pdf", R.id.menuItemRename)
        val d2 = ShadowDialog.getLatestDialog() as AlertDialog
        d2.findViewById<EditText>(R.id.et_fileName)!!.setText("Other")
        d2.findViewById<View>(R.id.bt_rename)!!.performClick()
        until { ShadowToast.getTextOfLatestToast() == "Could not rename Report.pdf" }
    }

    @Test
    fun deleteRemovesTheFileFromDiskListsAndFavourites() {
        val a = open(FileType.PDF_FILES)
        a.tickFav("b.pdf")
        until { favs() == listOf("b.pdf") }
        a.rowMenu("b.pdf", R.id.menuItemDelete)
        confirmDelete("Delete file")
        // The toast counts the deleted files, here 1.
        assertEquals("1 file Deleted Successfully.", ShadowToast.getTextOfLatestToast())
        assertFalse(File(dir, "b.pdf").exists() || "b.pdf" in homeNames())
        // The row leaves this list as well as the home list and the disk.
        assertEquals(listOf("Report.pdf"), a.names())
        // The favourite of the deleted file is removed from the database too.
        until { favs().isEmpty() }
    }

    @Test
    fun longPressSelectsSharesAndDeletesSeveral() {
        val a = open(FileType.ALL_FILES)
        // The long press opens selection mode without selecting the pressed row: 0 of 3.
        a.row("notes.txt").performLongClick()
        val mode = a.mActionMode!!
        assertEquals("Selected 0/3", mode.title)
        // In selection mode a tap toggles the row instead of opening the file.
        a.row("notes.txt").performClick()
        assertEquals("Selected 1/3", mode.title)
        mode.menu.performIdentifierAction(R.id.btnActionSelectAll, 0)
        assertEquals("Selected 3/3", mode.title)
        // Select-all toggles: a second press clears the whole selection again.
        mode.menu.performIdentifierAction(R.id.btnActionSelectAll, 0)
        assertEquals("Selected 0/3", mode.title)
        a.row("notes.txt").performClick(); a.row("b.pdf").performClick()
        mode.menu.performIdentifierAction(R.id.btnActionShare, 0)
        val send = a.started()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The two selected files are shared together as a list of stream URIs.
        assertEquals(2, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
        // Sharing ends selection mode, and every row's select box is unchecked and hidden again.
        assertNull(a.mActionMode)
        assertTrue(a.rows().none { it.findViewById<CheckBox>(R.id.checkbox_select).run { isChecked || isShown } })
        a.row("notes.txt").performLongClick()
        a.row("notes.txt").performClick(); a.row("b.pdf").performClick()
        a.mActionMode!!.menu.performIdentifierAction(R.id.btnActionDelete, 0)
        confirmDelete("Delete files")
        assertEquals(listOf("Report.pdf"), a.names())
        // data.json is not listed without a purchase, so it is still on disk after the two
        // deletions.
        assertEquals(listOf("Report.pdf", "data.json"), dir.list()!!.sorted())
        assertNull(a.mActionMode)
    }
}
