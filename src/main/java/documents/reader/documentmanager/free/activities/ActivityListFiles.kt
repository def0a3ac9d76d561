/*
 * Lists the documents of one file type, chosen by the integer extra "KEY_INTENT_FILE_TYPE" matched
 * against FileType ordinals, and lets the user open, search, favourite, share, rename and delete
 * them. onCreate sets the title and theme from that value, builds ViewModelListFiles over the
 * favourites DAO and preferences, and then observes its loading flag and file list to refill
 * AdapterListFiles. A long press starts a contextual action mode. That mode,
 * multiSelectedItemList, mActionMode and adapter.isContextualMenuOpen must change together, and
 * closeContextualMenu resets all of them. When the incoming "annoying_ad_counter" extra is at
 * least 3 and nothing is purchased, the activity registers itself for billing callbacks that
 * offer, acknowledge and record an ad-removal purchase.
 */
package documents.reader.documentmanager.free.activities

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.brinefen.docsReaderModule.officereader.ActivityFilesReader
import com.sydenor.pdfviewer.ActivityViewerPdf
import com.google.android.material.navigation.NavigationView

import documents.appFlaws.utilsFlaws.DialogFullScreenLoadingBar
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.adapters.AdapterListFiles
import documents.reader.documentmanager.free.appUtils.AnimUtils
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.appUtils.DialogFileInfo
import documents.reader.documentmanager.free.appUtils.FileType
import documents.reader.documentmanager.free.database.DataBaseFav
import documents.reader.documentmanager.free.databinding.ActivityListFilesBinding
import documents.reader.documentmanager.free.databinding.LayoutDialogEtRenameBinding
import documents.reader.documentmanager.free.dialogs.DialogAnnoyingAds
import documents.reader.documentmanager.free.factories.FactoryFiles
import documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener
import documents.reader.documentmanager.free.models.ModelListFiles
import documents.reader.documentmanager.free.repositories.RepositoryListFiles
import documents.reader.documentmanager.free.viewModels.ViewModelListFiles

import java.io.File

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ActivityListFiles : HomeBase(), MenuItem.OnActionExpandListener,
    OnListFilesItemClickListener, NavigationView.OnNavigationItemSelectedListener,
    DialogInterface.OnKeyListener, PurchasesUpdatedListener, SkuDetailsResponseListener,
    BillingClientStateListener {
    /**
     * Non-null only while the contextual action mode is showing. onItemLongClicked starts a mode
     * only when this is null, and onDestroyActionMode sets it back to null.
     */
    var mActionMode: ActionMode? = null
    internal lateinit var adapter: AdapterListFiles
    private lateinit var searchView: SearchView
    internal lateinit var viewModel: ViewModelListFiles
    private lateinit var binding: ActivityListFilesBinding
    private lateinit var toolbar: Toolbar
    /**
     * Created as a new empty list on each long press and filled by checkbox taps. Every selection
     * path reads it, so onItemLongClicked must run before any of them.
     */
    private lateinit var multiSelectedItemList: ArrayList<ModelListFiles>
    /**
     * -1 matches no FileType ordinal, so initTheme keeps the default theme and the title "All
     * Document Manager". The same value is still passed to loadDocumentByType.
     */
    private var fileTypePosition: Int? = -1
    /**
     * Shown as the toolbar title unless initTheme finds a matching FileType ordinal and replaces
     * it with a string resource.
     */
    private var titleFileType = "All Document Manager"
    /**
     * Counts toward interstitials. A gated click adds 1 in onItemClicked and 1 more in
     * showInterstitial. From the start value 4 that reaches 6, and after a reset to 0 it reaches
     * 2, so each gated click meets the threshold of 2.
     */
    private var adCounter = 4

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before initTheme and super.onCreate because setTheme only affects views created
        // after it. A missing extra gives -1.
        fileTypePosition = intent.getIntExtra("KEY_INTENT_FILE_TYPE", -1)
        initTheme()

        Log.e(ActivityListFiles.TAG, "onCreate: ")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_files)

        // The factory builds the repository over the favourites DAO and preferences. Both
        // getInstance and daoFav are asserted non-null. ViewModelProvider keeps the same view
        // model across configuration changes, so loading is not repeated by rotation alone.
        viewModel = ViewModelProvider(
            this, FactoryFiles(
                RepositoryListFiles(
                    DataBaseFav.getInstance(this.application)!!.daoFav!!,
                    MyPreferences(this)
                )
            )
        )[ViewModelListFiles::class.java]
        // Lets the data-binding layout observe LiveData with this activity's lifecycle.
        binding.lifecycleOwner = this
        // Order matters: initToolBar creates loadingProgressBar and initViews creates the adapter,
        // and the observers in initViewModelData use both.
        initToolBar()
        initViews()
        initViewModelData()


    }

    /**
     * The toolbar's home arrow acts like the back button. The call still falls through to super so
     * other menu items keep their default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ac_list_files, menu)
        // The search field is the action view of the menu item, and this activity is the item's
        // expand and collapse listener.
        searchView = menu.findItem(R.id.menuBtnSearch).actionView as SearchView
        searchView.queryHint = getString(R.string.search_files)
        menu.findItem(R.id.menuBtnSearch).setOnActionExpandListener(this)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // Returning false leaves submit handling to SearchView, because filtering already
                // happens on each keystroke.
                return false
            }

            // Stops any fling before the list changes, and filters only when the adapter has
            // files. An empty query hides the "no search results" text, so clearing the field
            // restores the normal view.
            override fun onQueryTextChange(query: String): Boolean {
                binding.recyclerView.stopScroll()
                if (adapter.filesList.isNotEmpty()) {
                    adapter.filter.filter(query)
                    if (query == "" || TextUtils.isEmpty(query)) {
                        isSearchFound(true)
                    }
                }
                return true
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Maps the file-type ordinal to a title string, a theme and three colours for adjustSystemUI.
     * ALL_FILES, FAV_FILES and WORD_FILES share the same theme and colours. Any value with no
     * branch, such as -1, keeps the default title and the theme already set.
     */
    private fun initTheme() {
        when (fileTypePosition) {
            FileType.ALL_FILES.ordinal -> {
                titleFileType =
                    resources.getString(R.string.title_home_all_files)
                setTheme(R.style.Theme_AllFiles)
                adjustSystemUI(
                    R.color.blue_700,
                    R.color.transparent,
                    R.color.color_file_all_backgroundColor
                )
            }
            FileType.FAV_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_fav_files)
                setTheme(R.style.Theme_AllFiles)
                adjustSystemUI(
                    R.color.blue_700,
                    R.color.transparent,
                    R.color.color_file_all_backgroundColor
                )
            }
            FileType.PDF_FILES.ordinal -> {
                titleFileType =
                    resources.getString(R.string.title_home_pdf_files)
                setTheme(R.style.Theme_PDF_Files)
                adjustSystemUI(
                    R.color.color_file_pdf_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_pdf_backgroundColor
                )
            }
            FileType.PRESENTATION_FILES.ordinal -> {
                titleFileType =
                    resources.getString(R.string.title_home_power_point_files)
                setTheme(R.style.Theme_PPT_Files)
                adjustSystemUI(
                    R.color.color_file_ppt_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_ppt_backgroundColor
                )
            }
            FileType.EXCEL_FILES.ordinal -> {
                titleFileType =
                    resources.getString(R.string.title_home_excel_files)
                setTheme(R.style.Theme_XLX_Files)
                adjustSystemUI(
                    R.color.color_file_xlx_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_xlx_backgroundColor
                )
            }
            FileType.WORD_FILES.ordinal -> {
                titleFileType =
                    resources.getString(R.string.title_home_word_files)
                setTheme(R.style.Theme_AllFiles)
                adjustSystemUI(
                    R.color.blue_700,
                    R.color.transparent,
                    R.color.color_file_all_backgroundColor
                )
            }
            FileType.CSV_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_home_csv_files)
                setTheme(R.style.Theme_CSV_Files)
                adjustSystemUI(
                    R.color.color_file_rtf_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_rtf_backgroundColor
                )
            }
            FileType.HTML_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_home_html_files)
                setTheme(R.style.Theme_HTML_Files)
                adjustSystemUI(
                    R.color.color_file_html_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_html_backgroundColor
                )
            }
            FileType.XML_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_home_xml_files)
                setTheme(R.style.Theme_XML_Files)
                adjustSystemUI(
                    R.color.color_file_xml_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_xml_backgroundColor
                )
            }
            FileType.JAVA_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_home_java_files)
                setTheme(R.style.Theme_JAVA_Files)
                adjustSystemUI(
                    R.color.color_file_epub_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_epub_backgroundColor
                )
            }
            FileType.JSON_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_home_json_files)
                setTheme(R.style.Theme_JSON_Files)
                adjustSystemUI(
                    R.color.color_file_json_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_json_backgroundColor
                )
            }
            FileType.LOG_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_home_log_files)
                setTheme(R.style.Theme_LOG_Files)
                adjustSystemUI(
                    R.color.color_file_log_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_log_backgroundColor
                )
            }
            FileType.TEXT_FILES.ordinal -> {
                titleFileType = resources.getString(R.string.title_home_text_files)
                setTheme(R.style.Theme_TXT_Files)
                adjustSystemUI(
                    R.color.color_file_txt_colorPrimaryVariant,
                    R.color.transparent,
                    R.color.color_file_txt_backgroundColor
                )
            }
        }

    }

    /**
     * loadingProgressBar is created here, before the observers in initViewModelData use it. The
     * title is set before the toolbar becomes the support action bar.
     */
    private fun initToolBar() {
        loadingProgressBar = DialogFullScreenLoadingBar(this, this)
        toolbar = binding.toolbar
        toolbar.title = titleFileType
        setSupportActionBar(toolbar)
    }

    /**
     * Loading starts before the observers are attached. LiveData still delivers the latest value
     * to an observer that joins late, so no result is lost.
     */
    private fun initViewModelData() {
        fileTypePosition?.let {
            viewModel.loadDocumentByType(
                it
            )
        }
        // While loading, the progress dialog has no key listener and the list is hidden. When
        // loading ends, this activity becomes the dialog's key listener before the dialog is
        // dismissed.
        viewModel.liveDataIsLoadingFiles.observe(
            this
        ) { isLoadingFiles ->
            if (isLoadingFiles) {
                loadingProgressBar?.setOnKeyListener(null)
                loadingProgressBar?.show()
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.recyclerView.visibility = View.VISIBLE
                loadingProgressBar?.setOnKeyListener(this)
                loadingProgressBar?.dismiss()
            }
        }
        // A null list is ignored. Each non-null list replaces the adapter's files, refreshes the
        // view and calls initAdmobCollapsibleBanner again.
        viewModel.liveDataListFiles.observe(this) { list: ArrayList<ModelListFiles>? ->
            if (list != null) {
                adapter.filesList = list
                updateRecyclerView()
                Log.e(TAG, "initViewModelData: calling native here list size ${list.size}")
                initAdmobCollapsibleBanner(binding.bannerListFiles)
            }
        }
    }

    /**
     * The adapter gets this activity twice, as its first and second arguments.
     */
    private fun initViews() {
        myPreferences = MyPreferences(this)
        adapter = AdapterListFiles(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter

        // Example: an extra of 3 or more with no purchase sets up billing after 200 ms. A missing
        // extra reads as 0 and skips billing entirely.
        if (intent.getIntExtra("annoying_ad_counter", 0) >= 3) {
            if (!myPreferences.isItemPurchased) {
                handlerAd.postDelayed({
                    initBillingClient(this)
                    makeConnection(this)
                }, 200)
            }
        }


    }

    /**
     * Any open multi-select is closed first, because the selected models may no longer be in the
     * new list. The empty-state text follows filteredFilesList, not the list just assigned.
     */
    private fun updateRecyclerView() {
        if (adapter.isContextualMenuOpen)
            closeContextualMenu()
        if (adapter.filteredFilesList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.tvNoFilesFound.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.VISIBLE
            binding.tvNoFilesFound.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * true hides the "no search results" text and false shows it. The query listener only ever
     * passes true, on an empty query.
     */
    fun isSearchFound(isSearchFound: Boolean) {
        if (isSearchFound) {
            binding.tvNoSearchFound.visibility = View.GONE
        } else
            binding.tvNoSearchFound.visibility = View.VISIBLE

    }

    /**
     * Example: adCounter 1 becomes 2, so it resets to 0 and initAdmobInterstitial is called. Below
     * 2, the prepared mIntent is started directly.
     */
    private fun showInterstitial() {
        adCounter += 1

        if (adCounter >= 2) {
            adCounter = 0
            initAdmobInterstitial(getString(R.string.interstitial_Id), "ActivityListFiles")
        } else {
            startActivity(mIntent)
        }
    }

    /**
     * In contextual mode a tap performs a click on the row's checkbox instead of opening the file.
     * Outside it, a network connection is required before any file opens.
     */
    override fun onItemClicked(viewHolder: AdapterListFiles.ViewHolder, model: ModelListFiles) {
        if (adapter.isContextualMenuOpen)
            viewHolder.itemRowBinding.checkboxSelect.performClick()
        else {
            if (AppUtils.isNetworkConnected(this)) {
                adCounter += 1
                // The viewer is chosen by a case-sensitive suffix check. For example, "a.pdf"
                // opens ActivityViewerPdf, while "a.PDF" and "a.docx" go to ActivityFilesReader.
                mIntent = if (model.fileName.endsWith(".pdf")) {
                    ActivityViewerPdf.launchPdfFromPath(this, model.filePath)
                } else {
                    ActivityFilesReader.launchDocFromPath(this, model.filePath)
                }

                // Purchased or rewarded users open the file at once. Others see an interstitial
                // only when both LibraryApp ad flags are on, and otherwise open at once.
                if (myPreferences.isItemPurchased || myPreferences.isUserRewarded) {
                    startActivity(mIntent)
                } else {
                    if (!myPreferences.isItemPurchased && LibraryApp.admobAdsEnabled && LibraryApp.filesInterEnabled) {
                        showInterstitial()
                    } else startActivity(mIntent)
                }

            } else AppUtils.showToast(
                findViewById(android.R.id.content),
                getString(R.string.alert_internet_required)
            )

        }
    }

    /**
     * Turns on selection mode in the adapter and starts an empty selection. The long-pressed model
     * is not added to it. If a mode is already active, false is returned after the flag and the
     * list have been reset.
     */
    override fun onItemLongClicked(model: ModelListFiles?): Boolean {
        adapter.isContextualMenuOpen = true
        multiSelectedItemList = ArrayList()
        adapter.notifyDataSetChanged()
        if (mActionMode != null) {
            return false
        }

        // Start the contextual action mode for multi-selection
        mActionMode = startSupportActionMode(mActionModeCallback)
        // The title starts as "Selected 0/N", where N is the number of files currently shown after
        // filtering.
        mActionMode!!.title =
            getString(R.string.selected) + " " + multiSelectedItemList.size + "/" + adapter.filteredFilesList.size
        return true
    }

    /**
     * The checkbox already holds its new state here, so checked means add to favourites and
     * unchecked means remove.
     */
    override fun onItemFavClicked(view: View, model: ModelListFiles) {
        val checkbox = view as CheckBox
        if (checkbox.isChecked) viewModel.insertFavFile(model)
        else viewModel.deleteFavFile(model)
    }

    /**
     * Keeps model.isSelected and multiSelectedItemList in step with the checkbox. remove() drops
     * the first equal entry. Any exception here is printed and logged rather than propagated.
     */
    override fun onItemSelectClicked(view: View, model: ModelListFiles) {
        val checkbox = view as CheckBox
        try {
            model.isSelected = checkbox.isChecked
            if (checkbox.isChecked) multiSelectedItemList.add(model)
            else multiSelectedItemList.remove(model)
            adapter.notifyDataSetChanged()
            mActionMode!!.title =
                getString(R.string.selected) + " " + multiSelectedItemList.size + "/" + adapter.filteredFilesList.size
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(TAG, "onItemCheckBoxClicked: $e")
        }
    }

    /**
     * Each option of the per-row popup acts on the one model. Delete wraps it in a one-item list
     * so it can share dialogDeleteFile with multi-select.
     */
    override fun onItemMoreClicked(view: View, model: ModelListFiles) {
        val popupMenu = PopupMenu(view.context, view)

        popupMenu.inflate(R.menu.menu_item_file_list)
        popupMenu.gravity = Gravity.END

        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.menuItemShare -> {
                    // Share runs onItemMoreClickedWork in a coroutine on the main dispatcher, and
                    // the menu returns at once.
                    CoroutineScope(Dispatchers.Main).launch {
                        onItemMoreClickedWork(model)
                    }

                    return@setOnMenuItemClickListener true
                }
                R.id.menuItemRename -> {
                    dialogRenameFile(model)
                    return@setOnMenuItemClickListener true
                }
                R.id.menuItemDelete -> {
                    val list = ArrayList<ModelListFiles>()
                    list.add(model)
                    dialogDeleteFile(list)
                    return@setOnMenuItemClickListener true
                }
                R.id.menuItemDetail -> {
                    DialogFileInfo(model).show(supportFragmentManager, "Dialog File Info")
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
        popupMenu.show()
    }

    /**
     * Drives the multi-select bar. Share finishes the mode, Delete only opens the confirmation
     * dialog, and Select All toggles between all and none.
     */
    private val mActionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // INVISIBLE rather than GONE keeps the toolbar's space, so the list does not shift
            // while the action bar covers it.
            toolbar.visibility = View.INVISIBLE
            val inflater = mode.menuInflater
            inflater.inflate(R.menu.menu_contextual_ac_list_files, menu)
            mode.title = "Choose your option"
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            val menuItemSelectAll = menu.findItem(R.id.btnActionSelectAll)
            // The label reads "Un Select All" only when every filtered file is selected, for
            // example 5 of 5. It reads "Select All" for 3 of 5 or 0 of 0... except 0 of 0 also
            // counts as all selected.
            if (adapter.filteredFilesList.size == multiSelectedItemList.size)
                menuItemSelectAll.title = "Un Select All"
            else menuItemSelectAll.title = "Select All"
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.btnActionShare -> {
                    AppUtils.shareFiles(
                        this@ActivityListFiles, multiSelectedItemList
                    )
                    mode.finish()
                    return true
                }
                R.id.btnActionDelete -> {
                    dialogDeleteFile(
                        multiSelectedItemList
                    )
                    return true
                }
                R.id.btnActionSelectAll -> {
                    // allSelected is computed before the list is cleared. Example: with 3 of 5
                    // selected it is false, so the list is emptied and refilled with all 5. With 5
                    // of 5 it is true, so the list ends empty and every flag is cleared.
                    val allSelected = adapter.filteredFilesList.size == multiSelectedItemList.size
                    if (multiSelectedItemList.isNotEmpty()) {
                        multiSelectedItemList.removeAll(adapter.filteredFilesList)
                        multiSelectedItemList.clear()
                    }
                    if (allSelected.not()) {
                        for (file in adapter.filteredFilesList) {
                            file.isSelected = true
                            multiSelectedItemList.add(file)
                        }
                    } else {
                        for (file in adapter.filteredFilesList) {
                            file.isSelected = false
                        }
                    }

                    adapter.notifyDataSetChanged()
                    mActionMode!!.title =
                        getString(R.string.selected) + " " + multiSelectedItemList.size + "/" + adapter.filteredFilesList.size
                    return true
                }
            }
            return false
        }

        // mActionMode is set to null before closeContextualMenu, so that method's finish() call
        // finds no mode and does not end this mode a second time.
        override fun onDestroyActionMode(mode: ActionMode) {
            mActionMode = null
            toolbar.visibility = View.VISIBLE
            closeContextualMenu()
        }
    }


    /**
     * Resets the shared selection state: it empties the list, turns off the adapter flag, clears
     * isSelected on the filtered files and rebinds. If a mode is still active, finish() brings
     * onDestroyActionMode back here, and that second pass finds mActionMode null.
     */
    private fun closeContextualMenu() {
        multiSelectedItemList.clear()
        adapter.isContextualMenuOpen = false
        for (file in adapter.filteredFilesList) {
            file.isSelected = false
        }
        adapter.notifyDataSetChanged()
        mActionMode?.finish()

    }

    /**
     * The field starts with the current name, extension included. A blank entry keeps the dialog
     * open, shows a hint and shakes the field. A non-blank one dismisses the dialog and hands the
     * binding to renameFileWithLoading.
     */
    private fun dialogRenameFile(itemListModel: ModelListFiles) {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val renameDialog = AlertDialog.Builder(this).create()
        val renameBinding: LayoutDialogEtRenameBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.layout_dialog_et_rename,
                null,
                false
            )
        renameBinding.etFileName.setText(itemListModel.fileName)
        renameBinding.etFileName.requestFocus()

        // The background is applied before show(). The button listeners are set afterward because
        // the buttons belong to the custom view, not to the dialog.
        renameDialog.window!!.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
        renameDialog.setView(renameBinding.root)

        renameDialog.show()
        renameBinding.btCancel.setOnClickListener {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            renameDialog.dismiss()
        }
        renameBinding.btRename.setOnClickListener {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
            if (!renameBinding.etFileName.text.toString().isBlank()) {
                renameDialog.dismiss()
                CoroutineScope(Dispatchers.Main).launch {
                    async {
                        renameFileWithLoading(
                            itemListModel, renameBinding
                        )
                    }.await()
                }
            } else {
                renameBinding.etFileName.hint =
                    getString(R.string.hint_enter_name)
                AnimUtils.animShakeTheView(renameBinding.etFileName)
            }
        }
    }


    /**
     * Title and message use plural resources chosen by the number of files. Confirming starts
     * dialogDeleteFileWork in a main-dispatcher coroutine and dismisses the dialog right away.
     */
    private fun dialogDeleteFile(filesList: List<ModelListFiles>) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            this, R.style.mTheme_DialogDefault
        )
        builder.setTitle(
            resources.getQuantityString(
                R.plurals.pl_title_delete_file,
                filesList.size
            )
        )
        builder.setMessage(
            resources.getQuantityString(
                R.plurals.pl_msg_delete_file,
                filesList.size
            )
        )
        builder.setPositiveButton(
            R.string.yes
        ) { dialog, _ ->

            CoroutineScope(Dispatchers.Main).launch {
                dialogDeleteFileWork(filesList)
            }
            dialog.dismiss()
        }
        builder.setNegativeButton(R.string.no) { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)

        alertDialog.show()
    }

    /**
     * For each model, it deletes the file on disk if it exists and removes the model from the
     * adapter's filtered list and from ActivityHome.listFiles. It also deletes any favourite with
     * the same path. The models leave the lists even if delete() returns false. The adapter is not
     * notified here.
     */
    fun doDeleteFiles(filesList: List<ModelListFiles>): String {
        for (i in filesList.indices) {
            val fileToRemove = File(filesList[i].filePath)
            if (fileToRemove.exists()) fileToRemove.delete()
            adapter.filteredFilesList.remove(filesList[i])
            ActivityHome.listFiles.remove(filesList[i])
            viewModel.deleteFavFileIsExist(filesList[i].filePath)
        }

        // Example: two files give "2 " + the plural for 2 + " Deleted Successfully.".
        return "${filesList.size} " + resources.getQuantityString(
            R.plurals.files_deleted,
            filesList.size
        ) + " Deleted Successfully."
    }

    /**
     * Releases the favourites database singleton before the activity ends. The next onCreate
     * obtains it again through getInstance.
     */
    override fun onDestroy() {
        DataBaseFav.destroyInstance()
        super.onDestroy()
    }

    /**
     * Products are queried only after a successful setup. Any other response code leaves billing
     * idle.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            queryAvailableProducts(this)
        }
    }

    /**
     * A lost connection is not retried, so billing stays unusable until the activity is created
     * again.
     */
    override fun onBillingServiceDisconnected() {

    }

    override fun onSkuDetailsResponse(
        billingResult: BillingResult,
        skuDetailsList: MutableList<SkuDetails>?
    ) {
        val responseCode = billingResult.responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // A non-empty list holds the one-time product: it is logged and offered in the ad-removal dialog.
            if (skuDetailsList != null && skuDetailsList.isNotEmpty() && skuDetailsList.size > 0) {
                Log.d(TAG, "onSkuDetailsResponse: $skuDetailsList")
                // The dialog is shown on the UI thread and skipped if the activity is finishing.
                // Only the first returned product is offered.
                runOnUiThread { if (!isFinishing) DialogAnnoyingAds(this, this, billingClient, skuDetailsList[0]).show() }
            }
        }
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>?
    ) {
        // Each purchase is handled on the UI thread. ITEM_ALREADY_OWNED marks the item purchased
        // and removes banners without an acknowledgement step. Every other response code, such as
        // a cancel, is ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !purchasesList.isNullOrEmpty()) {
            for (purchase in purchasesList) {
                runOnUiThread { handleSubsPurchased(purchase) }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED && !isFinishing) {
            myPreferences.setItemPurchased(true)
            destroyBanners()
        }

    }

    /**
     * Only purchases in the PURCHASED state that are not yet acknowledged are processed, so
     * pending ones are skipped.
     */
    private fun handleSubsPurchased(purchase: Purchase) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            // Build the acknowledgement for this purchase token.
            val acknowledgePurchaseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            // Acknowledge the purchase off the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                // The purchase is recorded and banners removed only when the acknowledgement
                // returns OK. The result is handled on the UI thread because it touches views and
                // preferences.
                billingClient?.acknowledgePurchase(acknowledgePurchaseParams.build()) { billingResult ->
                    runOnUiThread {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            myPreferences.setItemPurchased(true)
                            destroyBanners()
                            AppUtils.showToast(
                                findViewById(android.R.id.content),
                                getString(R.string.msg_ads_removed)
                            )
                        }
                    }
                }
            }
        }
    }


    /**
     * Returning true lets the search item collapse normally.
     */
    override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
        return true
    }

    /**
     * Returning true lets the search item expand into the SearchView.
     */
    override fun onMenuItemActionExpand(item: MenuItem): Boolean {
        return true
    }

    /**
     * Every navigation selection is reported as handled, with no further action.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }

    companion object {
        /**
         * Log tag used by this activity's Log calls.
         */
        private const val TAG = "ActivityListFiles"
    }
}
