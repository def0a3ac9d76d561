/*
 * Runs the app's home screen: a two-column grid of file categories inside a draggable bottom
 * sheet, a storage meter, a navigation drawer, and the Google Play Billing checks that decide
 * premium state. ViewModelHome is built over RepositoryHome and the favourites DAO; its file list
 * fills the shared companion listFiles, which is sorted by name and then triggers a rebuild of the
 * grid data. Grid taps pass through onItemClick and intentToNext, which either start the next
 * screen through nextLauncher or request an interstitial instead. After a 350 ms delay, and only
 * when online, billing connects; the one-time, subscription and history queries write the
 * purchased flag into MyPreferences and then update the menu items and the adapter.
 */
package documents.reader.documentmanager.free.activities

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory
import com.brinefen.docsReaderModule.officereader.ActivityFilesReader
import com.sydenor.pdfviewer.ActivityViewerPdf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView

import documents.appFlaws.activities.ActivityIntroSlides
import documents.appFlaws.activities.ActivityLanguage
import documents.appFlaws.activities.ActivityPrivacyPolicy
import documents.appFlaws.listeners.OnClickListener
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.appFlaws.utilsFlaws.RetrievePathTask
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.adapters.AdapterHome
import documents.appFlaws.utilsFlaws.AppOpenAdManager
import documents.reader.documentmanager.free.appUtils.AppUtils
import documents.reader.documentmanager.free.appUtils.FileType
import documents.reader.documentmanager.free.database.DataBaseFav
import documents.reader.documentmanager.free.databinding.ActivityHomeBinding
import documents.reader.documentmanager.free.databinding.LayoutContentHomeBinding
import documents.reader.documentmanager.free.dialogs.DialogOtherAppPromotion
import documents.reader.documentmanager.free.dialogs.DialogReward
import documents.reader.documentmanager.free.factories.FactoryHome
import documents.reader.documentmanager.free.listeners.OnHomeItemClickListener
import documents.reader.documentmanager.free.models.ModelListFiles
import documents.reader.documentmanager.free.repositories.RepositoryHome
import documents.reader.documentmanager.free.viewModels.ViewModelHome

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is its own listener for the layout's buttons, the grid adapter, the drawer menu and
 * billing purchase updates, so every click and billing callback ends up in one of its methods.
 */
class ActivityHome : HomeBase(), OnHomeItemClickListener, OnClickListener,
    NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var bindingContent: LayoutContentHomeBinding
    private lateinit var contentSheetBehavior: BottomSheetBehavior<View>
    private lateinit var animRefresh: Animation
    private lateinit var viewModelHome: ViewModelHome
    private lateinit var adapterHome: AdapterHome
    private lateinit var toolbar: Toolbar
    /**
     * Set to this activity in onCreate, before anything else reads it.
     */
    lateinit var context: Context

    /**
     * Mirrors liveIsLoadingFiles; onItemClick refuses to open a category while it is true.
     */
    private var isRefreshing = false
    /**
     * Both menu items stay null until onCreateOptionsMenu runs, so billing and result callbacks
     * that arrive earlier change nothing.
     */
    private var menuItemPremium: MenuItem? = null
    private var menuItemReward: MenuItem? = null


    /**
     * Companion state outlives any single ActivityHome instance. currentItemPurchased_ID holds the
     * last product id examined by any billing query, and listFiles is replaced as a whole by the
     * file-list observer.
     */
    companion object {
        private var currentItemPurchased_ID: String? = null
        var listFiles = ArrayList<ModelListFiles>()
    }

    /**
     * Sort key is the raw file name, and String comparison is case-sensitive, so "Zeta.pdf" sorts
     * before "alpha.pdf" because uppercase letters have lower code points.
     */
    private fun sorterFilesList(modelListFiles: ModelListFiles): String {
        return modelListFiles.fileName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        adjustSystemUI(R.color.slate, R.color.transparent, R.color.slate)
        super.onCreate(savedInstanceState)
        context = this@ActivityHome
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        bindingContent = binding.contentHome

        // The two !! operators turn a null database instance or a null DAO into a
        // NullPointerException during onCreate.
        val databaseFav = DataBaseFav.getInstance(application)
        val repositoryHome = RepositoryHome(context, databaseFav!!.daoFav!!)
        val factory = FactoryHome(repositoryHome)
        // ViewModelHome needs the repository in its constructor, so it comes from FactoryHome;
        // ViewModelProvider returns the same instance across configuration changes.
        viewModelHome = ViewModelProvider(this, factory)[ViewModelHome::class.java]
        // The layout's click bindings call onClick on this activity.
        binding.clickHandler = this

        // Order matters: initViews creates myPreferences and adapterHome before initViewModels
        // installs observers that use adapterHome. Swapping them would throw
        // UninitializedPropertyAccessException.
        initToolBar()
        initViews()
        initViewModels()
        updateStorageProgress()
        if (!hasStoragePermission())
            // The permission dialog receives permissionSettingLauncher, and its callback reloads
            // the files once permission is present.
            dialogStoragePermission(hasStoragePermissionRationale(), permissionSettingLauncher)

        // Start network-dependent services after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed runnable can fire after the user has already left, so it does nothing
            // once the activity is finishing.
            if (isFinishing) return@postDelayed
            if (AppUtils.isNetworkConnected(this@ActivityHome)) {
                detectPromotionNotificationData()
                initInAppUpdater()
                initBillingClient(this@ActivityHome)
                // The result of the connection attempt is delivered to billingClientStateListener,
                // which starts the purchase queries.
                makeConnection(billingClientStateListener)
            }
        }, 350)


        initAdmobCollapsibleBanner(binding.bannerMain)
    }

    /**
     * The update check runs on every resume, but only while a network is available.
     */
    override fun onResume() {
        super.onResume()
        if (AppUtils.isNetworkConnected(this@ActivityHome)) {
            requestInAppUpdater()
        }
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED.
     */
    private val permissionSettingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (hasStoragePermission())
                viewModelHome.loadAllExternalFiles()
        }


    /**
     * The two items are kept so the billing and reward callbacks can hide or show them later.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        menuItemPremium = menu?.findItem(R.id.menu_bt_premium)
        menuItemReward = menu?.findItem(R.id.menu_bt_show_reward)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            // The toolbar's home button opens the drawer because initToolBar replaces the drawer
            // indicator with a custom icon, so this button toggles the drawer manually.
            android.R.id.home -> {
                val drawer = binding.drawerLayout
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START)
                } else {
                    drawer.openDrawer(GravityCompat.START)
                }
            }

            R.id.menu_bt_premium -> {
                if (AppUtils.isNetworkConnected(context)) {
                    val intent = Intent(context, ActivityPremiums::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    // The home screen finishes, so returning from the premium screen does not land
                    // back here.
                    finish()
                } else {
                    AppUtils.showToast(
                        findViewById(android.R.id.content), getString(R.string.alert_msg_no_internet))
                }

            }

            R.id.menu_bt_show_reward -> {
                if (AppUtils.isNetworkConnected(context)) {
                    val dialogReward =
                        DialogReward(context, this, myPreferences, currentLocale)
                    if (!dialogReward.isShowing) {
                        // On dismiss, the listener reads the reward flag to update the reward menu
                        // item and the interstitial state.
                        dialogReward.setOnDismissListener(rewardDialogDismissListener)
                        dialogReward.show()
                    }
                } else {
                    AppUtils.showToast(
                        findViewById(android.R.id.content), getString(R.string.alert_msg_no_internet))
                }
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }


    /**
     * Back closes an open drawer first; otherwise it shows the exit dialog. super is never called,
     * so a back press alone does not finish the activity.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START, true)
        } else {
            dialogExitTheApp()
        }
    }


    private fun initToolBar() {
        toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val actionBarDrawerToggle: ActionBarDrawerToggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, R.string.drawer_open,
            R.string.drawer_close
        )
        // With the indicator disabled, the toggle still tracks the drawer, but the custom
        // svg_home_menu icon is shown and its clicks reach onOptionsItemSelected as
        // android.R.id.home.
        actionBarDrawerToggle.isDrawerIndicatorEnabled = false
        supportActionBar?.setHomeAsUpIndicator(R.drawable.svg_home_menu)
        actionBarDrawerToggle.syncState()
        binding.drawerLayout.addDrawerListener(actionBarDrawerToggle)
        binding.navigationView.setNavigationItemSelectedListener(this)
    }

    private fun initViews() {
        // myPreferences must exist before AdapterHome, which receives it in its constructor.
        myPreferences = MyPreferences(context)
        animRefresh = AnimationUtils.loadAnimation(context, R.anim.anim_rotation_anti_clock)

        contentSheetBehavior = BottomSheetBehavior.from(bindingContent.rootViewHomeContent)
        contentSheetBehavior.addBottomSheetCallback(contentSheetCallbacks)
        adapterHome = AdapterHome(context, this, myPreferences)
        val rcView = bindingContent.recyclerView
        rcView.layoutManager = GridLayoutManager(context, 2)
        rcView.adapter = adapterHome
        // The scroll listener decides whether the bottom sheet may be dragged.
        rcView.addOnScrollListener(recyclerViewScrollListener)


        findHeightForContent()
    }

    private fun initViewModels() {
        viewModelHome.loadHomeGridData()
        viewModelHome.loadAllExternalFiles()

        // Each new grid list replaces the adapter's items and redraws every cell.
        viewModelHome.liveGridDataList.observe(this) { list ->
            adapterHome.setItemsList(list)
            adapterHome.notifyDataSetChanged()
        }


        viewModelHome.liveAllFilesList.observe(this) {
            // listFiles and the LiveData value become the same list, so sortBy reorders the
            // observed list in place.
            listFiles = it
            if (listFiles.size > 1) {
                listFiles.sortBy { file ->
                    sorterFilesList(file)
                }
            }
            // An empty result leaves the grid as it was; a non-empty one rebuilds the grid data
            // from the fresh files.
            if (listFiles.isNotEmpty())
                viewModelHome.loadHomeGridData()
        }

        // The refresh icon spins while files load and stops when loading ends.
        viewModelHome.liveIsLoadingFiles.observe(this) { isRunning ->
            isRefreshing = isRunning
            if (isRunning) binding.ivRefresh.startAnimation(animRefresh)
            else binding.ivRefresh.clearAnimation()
        }
    }

    private val contentSheetCallbacks = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            // The sheet locks itself once fully expanded; recyclerViewScrollListener unlocks it
            // again when the list is back at its first row.
            if (newState == BottomSheetBehavior.STATE_EXPANDED)
                contentSheetBehavior.isDraggable = false
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // At slideOffset 0 (collapsed) the header is opaque and unmoved; at 1 (expanded) it is
            // transparent and raised by a third of its height. With a 300 px header at offset 0.5,
            // alpha is 0.5 and translationY is -50.
            binding.cvHeader.alpha = 1 - slideOffset
            binding.cvHeader.translationY = (binding.cvHeader.height * -slideOffset) / 3
        }

    }

    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The cast succeeds because GridLayoutManager extends LinearLayoutManager.
            val firstPos =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // Dragging is allowed only while item 0 is completely visible, that is, when the grid
            // is scrolled to the top, so a downward drag scrolls the list instead of collapsing
            // the sheet.
            contentSheetBehavior.isDraggable = (firstPos != RecyclerView.NO_POSITION && firstPos == 0)

        }
    }

    /**
     * Sizes the sheet's peek height from the placeholder view heightViewContent. Until that view
     * measures as non-zero, each layout pass sets the _350sdp dimension; the first non-zero
     * measurement becomes the peek height and removes the listener.
     */
    private fun findHeightForContent() {

        binding.heightViewContent.viewTreeObserver.let {
            if (it.isAlive) {
                it.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val viewH = binding.heightViewContent.measuredHeight
                        if (viewH != 0) {
                            contentSheetBehavior.peekHeight = viewH
                            binding.heightViewContent.viewTreeObserver.removeOnGlobalLayoutListener(
                                this
                            )
                        } else {
                            contentSheetBehavior.peekHeight =
                                resources.getDimension(R.dimen._350sdp).toInt()
                        }
                    }
                })
            }
        }


    }

    private fun detectPromotionNotificationData() {
        val bundle = intent.extras
        // A promotion dialog is shown only when the launch intent carries an "action" extra equal
        // to "promotion".
        if (bundle != null && bundle["action"] == "promotion") {
            val dialogPromotionApp = DialogOtherAppPromotion(this, bundle)
            dialogPromotionApp.show()
        }
    }


    /**
     * Checks run in order: storage permission, network, then whether loading is in progress. The
     * grid position is compared with FileType ordinals and passed on as the file type, so the
     * grid's order has to follow the FileType enum.
     */
    override fun onItemClick(position: Int) {
        if (hasStoragePermission()) {
            if (AppUtils.isNetworkConnected(context)) {
                mIntent = Intent()
                if (!isRefreshing) {
                    if (position == FileType.JAVA_FILES.ordinal || position == FileType.JSON_FILES.ordinal ||
                        position == FileType.LOG_FILES.ordinal
                    ) {

                        // Java, JSON and log files need a purchase; a reward does not unlock them.
                        // Users without a purchase are sent to the premium screen, and home
                        // finishes.
                        if (myPreferences?.isItemPurchased() != true) {
                            mIntent?.setClass(context, ActivityPremiums::class.java)
                            startActivity(mIntent)
                            finish()
                        } else {
                            mIntent?.setClass(context, ActivityListFiles::class.java)
                            mIntent?.putExtra("KEY_INTENT_FILE_TYPE", position)
                            intentToNext()
                        }
                    } else {
                        mIntent?.setClass(context, ActivityListFiles::class.java)
                        mIntent?.putExtra("KEY_INTENT_FILE_TYPE", position)
                        intentToNext()
                    }
                } else {
                    AppUtils.showToast(findViewById(android.R.id.content), getString(R.string.msg_toast_files_loading))
                }
            } else {
                AppUtils.showToast(
                    findViewById(android.R.id.content), getString(R.string.alert_internet_required))
            }

        } else
            dialogStoragePermission(hasStoragePermissionRationale(), permissionSettingLauncher)
    }

    /**
     * Starts the prepared mIntent at once for purchased or rewarded users, when offline, or when
     * AdMob or the main interstitial is disabled. Only when none of these holds does it request an
     * interstitial.
     */
    private fun intentToNext() {
        if (myPreferences?.isItemPurchased() == true) {
            nextLauncher.launch(mIntent)
        } else if (myPreferences?.isUserRewarded() == true) {
            nextLauncher.launch(mIntent)
        } else if (!AppUtils.isNetworkConnected(context) || myPreferences?.isItemPurchased() == true ||
            !LibraryApp.admobAdsEnabled || !LibraryApp.mainInterEnabled
        ) {
            nextLauncher.launch(mIntent)
        } else {
            initAdmobInterstitial(getString(R.string.interstitial_Id),
                ActivityHome::class.java.simpleName)
        }
    }

    /**
     * Whenever a launched screen returns, a purchase recorded in the meantime hides both menu
     * items, drops the interstitial and redraws the grid.
     */
    override val nextLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (myPreferences?.isItemPurchased() == true) {
                destroyInters()
                menuItemPremium?.isVisible = false
                menuItemReward?.isVisible = false
                adapterHome.notifyDataSetChanged()
            }
        }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Files are reloaded only when the result for request 932 grants both the first and the
        // second permission entries.
        if (requestCode == 932) {
            if (grantResults.isNotEmpty()) {
                val readStorage = grantResults[0] == PackageManager.PERMISSION_GRANTED
                val writeStorage = grantResults[1] == PackageManager.PERMISSION_GRANTED
                if (readStorage && writeStorage)
                    viewModelHome.loadAllExternalFiles()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 8219, RESULT_OK shows the update-success toast and RESULT_CANCELED finishes
        // the home screen; other result codes do nothing.
        if (requestCode == 8219) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    AppUtils.showToast(findViewById(android.R.id.content), getString(R.string.update_success))
                }

                Activity.RESULT_CANCELED -> {
                   finish()
                }
            }
        }
    }


    /**
     * Sizes are read on a background coroutine and the views are written back through
     * runOnUiThread.
     */
    private fun updateStorageProgress() = GlobalScope.launch {
        val totalSpace: Long = AppUtils.getInternalTotalSpace()
        val freeSpace: Long = AppUtils.getInternalFreeSpace()
        val usedSpace: Long = totalSpace - freeSpace

        val freeSpaceStr: String = AppUtils.formatSize(freeSpace)
        // Used percentage, truncated: with a 64 GB total and 16 GB free, used is 48 GB, 48/64 =
        // 0.75, giving 75. A ratio of 0.756 gives 75.6, which toInt cuts to 75.
        val progressVal: Int = (usedSpace.toFloat().div(totalSpace.toFloat())).times(100).toInt()

        runOnUiThread {
            binding.tvStorageFreeVal.text = freeSpaceStr
            binding.progressBar.progress = progressVal
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.bt_refresh -> viewModelHome.loadAllExternalFiles()
            // The favourites button opens the same path as the favourites grid category, including
            // its permission and network checks.
            R.id.btn_fav_files -> onItemClick(FileType.FAV_FILES.ordinal)
        }

    }

    //****************************************************************************
    // Nav Drawer
    //****************************************************************************


    private var resultLauncherExternalFile =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a successful pick that carries result data is opened. The app-open-ad flag set
            // before launching the picker is cleared at the end whatever the outcome.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                try {
                    // A missing Uri makes !! throw, and the catch below turns that into the
                    // "Failed to load file" toast.
                    val uri = it.data?.data!!
                    val retrievePathTask = RetrievePathTask(this, uri)
                    // RetrievePathTask runs on the IO dispatcher, so a large or remote document
                    // never blocks the main thread; filePath is read once it has finished. Absent
                    // result data ends in the same "Failed to load file" toast.
                    lifecycleScope.launch {
                        withContext(Dispatchers.IO) { retrievePathTask.run() }
                        val filePath = retrievePathTask.filePath

                        if (filePath != null && filePath.isNotEmpty()) {
                            val filePathLower = filePath.lowercase(Locale.getDefault())
                            // Any path whose lowercase form ends in the letters "pdf" opens in the
                            // PDF viewer, so "Report.PDF" goes there; every other path, even one
                            // without an extension, goes to the office reader.
                            val intent = if (filePathLower.endsWith("pdf")) {
                                ActivityViewerPdf.launchPdfFromPath(this@ActivityHome, filePath)
                            } else
                                ActivityFilesReader.launchDocFromPath(this@ActivityHome, filePath)
                            startActivity(intent)
                        } else {
                            AppUtils.showToast(
                                findViewById(android.R.id.content),
                                "Failed to load file")
                        }
                    }
                } catch (ex: Exception) {
                    AppUtils.showToast(findViewById(android.R.id.content), "Failed to load file")
                }
            }
            AppOpenAdManager.setAlreadyShowingAd(false)
        }


    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handled ids return true, which the drawer uses to mark the item as selected; unknown ids
        // return false.
        when (item.itemId) {
            R.id.btnMenuFavFiles -> {
                onItemClick(FileType.FAV_FILES.ordinal)
            }

            R.id.btnMenuExternalFiles -> {
                // The flag stays set while the system picker is open and is reset by
                // resultLauncherExternalFile's callback.
                AppOpenAdManager.setAlreadyShowingAd(true)
                val openDocumentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                openDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE)
                openDocumentIntent.type = "*/*"
                val mimeTypes =
                    arrayOf("application/pdf",
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
                        "application/vnd.openxmlformats-officedocument.presentationml.template",
                        "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
                        "application/vnd.ms-powerpoint.presentation.macroenabled.12",
                        "application/vnd.ms-powerpoint.slideshow.macroenabled.12",
                        "application/vnd.ms-powerpoint.template.macroenabled.12",
                        "application/vnd.ms-powerpoint.slideshow.macroenabled.12",
                        "application/vnd.ms-powerpoint.slideshow.macroenabled.12",
                        "application/vnd.ms-excel",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.template",
                        "application/vnd.ms-excel.template.macroenabled.12",
                        "application/vnd.ms-excel.sheet.macroenabled.12",
                        "application/vnd.ms-excel.addin.macroenabled.12",
                        "application/msword",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.template",
                        "application/vnd.ms-word.document.macroenabled.12",
                        "application/vnd.ms-word.template.macroenabled.12",
                        "text/csv", "text/html", "text/xml", "text/plain", "application/json", "text/x-java"
                    )
                openDocumentIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                openDocumentIntent.flags =
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
                resultLauncherExternalFile.launch(openDocumentIntent)
            }


            R.id.btnMenuPremium -> {

                // A fresh MyPreferences is used if the field is still null. A purchased user sees
                // the subscribed dialog only when some billing query has recorded a product id;
                // otherwise nothing happens.
                if ((myPreferences ?: MyPreferences(this)).isItemPurchased()) {
                    if (currentItemPurchased_ID != null) {
                        dialogSubscribedAlready(currentItemPurchased_ID!!)
                    }

                } else {
                    val intentPremium = Intent(this, ActivityPremiums::class.java)
                    intentPremium.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intentPremium)
                    finish()
                }
            }

            R.id.btnMenuLanguage -> {
                mIntent = Intent(context, ActivityLanguage::class.java)
                mIntent?.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                // Same ad rule as intentToNext, with the reward flag checked up front; the
                // language, intro and privacy entries all follow it.
                if (!AppUtils.isNetworkConnected(context) || myPreferences?.isUserRewarded() == true ||
                    myPreferences?.isItemPurchased() == true || !LibraryApp.admobAdsEnabled ||
                    !LibraryApp.mainInterEnabled
                ) {
                    startActivity(mIntent)
                } else {
                    initAdmobInterstitial(getString(R.string.interstitial_Id),
                        ActivityHome::class.java.simpleName)
                }
            }

            R.id.btnMenuShare -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.resources.getString(R.string.app_name))
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + this.packageName)
                // The text shared is the Play Store listing address built from this app's package
                // name.
                this.startActivity(Intent.createChooser(shareIntent, "Share App Via"))
            }

            R.id.btnMenuIntro -> {
                mIntent = Intent(context, ActivityIntroSlides::class.java)
                mIntent?.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                if (!AppUtils.isNetworkConnected(context) || myPreferences?.isUserRewarded() == true ||
                    myPreferences?.isItemPurchased() == true || !LibraryApp.admobAdsEnabled ||
                    !LibraryApp.mainInterEnabled
                ) {
                    startActivity(mIntent)
                } else {
                    initAdmobInterstitial(getString(R.string.interstitial_Id),
                        ActivityHome::class.java.simpleName)
                }
            }

            R.id.btnMenuPrivacy -> {
                mIntent = Intent(context, ActivityPrivacyPolicy::class.java)
                mIntent?.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

                if (!AppUtils.isNetworkConnected(context) || myPreferences?.isUserRewarded() == true ||
                    myPreferences?.isItemPurchased() == true || !LibraryApp.admobAdsEnabled ||
                    !LibraryApp.mainInterEnabled
                ) {
                    startActivity(mIntent)
                } else {
                    initAdmobInterstitial(getString(R.string.interstitial_Id),
                        ActivityHome::class.java.simpleName)
                }
            }

            R.id.btnMenuExit -> {
                dialogExitTheApp()
            }

            else -> return false
        }
        return true
    }


    //**********************************************************
    // Subscription
    //*******************************************************


    private val billingClientStateListener: BillingClientStateListener = object : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // On success the retry delay is reset to 1000 ms, setup is marked complete, and both
            // history queries start. Any other response, or a later disconnect, retries with
            // exponential backoff.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                reconnectMilliseconds = 1000L
                billingSetupComplete = true
                Log.d(TAG, "Billing test,   Billing Connection Successfully")
                queryPurchaseHistory(oneTimeProductHistoryListener)
                queryPurchaseHistoryNew()

            } else {
                retryBillingServiceConnectionWithExponentialBackoff(this)
            }
        }

        override fun onBillingServiceDisconnected() {
            Log.d(TAG, "Billing test,  Billing disconnected")
            billingSetupComplete = false
            retryBillingServiceConnectionWithExponentialBackoff(this)
        }
    }


    /**
     * One Time Products Work
     */


    private val oneTimeProductHistoryListener =
        PurchasesResponseListener { billingResult, purchasesList ->
            Log.d(TAG, "Billing test: one time connection response " + billingResult.responseCode + " ")
            // Among the purchases, the first one-time product in PURCHASED state sets the flag to
            // true and stops the loop; each earlier non-matching entry sets it to false. So
            // [weekly, one-time purchased] ends true, and an empty list ends false.
            // currentItemPurchased_ID is left holding the last id examined.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                if (purchasesList.isNotEmpty()) {
                    for (purchase in purchasesList) {
                        currentItemPurchased_ID = purchase.products[0].toString()
                        if (currentItemPurchased_ID == product_id_one_time &&
                            purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        ) {
                            myPreferences?.setItemPurchased(true)
                            break
                        }
                        myPreferences?.setItemPurchased(false)
                    }
                } else {
                    myPreferences?.setItemPurchased(false)
                }
                val itemPurchased: Boolean = myPreferences?.isItemPurchased() == true
                runOnUiThread {
                    menuItemPremium?.isVisible = !itemPurchased
                    adapterHome.notifyDataSetChanged()
                }
                // Only users without a one-time purchase go on to the subscription query, and only
                // while the billing client still reports CONNECTED.
                if (itemPurchased) {
                    destroyInters()
                    menuItemReward?.isVisible = false
                } else {
                    if (billingClient != null && billingClient?.connectionState ==
                        BillingClient.ConnectionState.CONNECTED
                    ) {
                        querySubscriptionHistory(subscriptionsHistoryListener)
                    }
                }
                Log.d(TAG, "Billing test:, check is item purchase " + myPreferences?.isItemPurchased())
            }
        }


    /**
     * Subscribed
     */

    private val subscriptionsHistoryListener = PurchasesResponseListener { billingResult, purchasesList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Uses the same loop as the one-time listener, but a match is any of the five
                // subscription ids in PURCHASED state. This listener runs after a false one-time
                // result, so its verdict replaces that one.
                if (purchasesList.isNotEmpty()) {
                    for (purchase in purchasesList) {
                        val purchaseId = purchase.products[0].toString()
                        Log.e(TAG, "already subscribed once: order id " + purchase.products[0] + " ")
                        currentItemPurchased_ID = purchaseId
                        Log.e(TAG, "already subscribed once: $currentItemPurchased_ID")
                        if ((currentItemPurchased_ID == sub_id_weekly
                            || currentItemPurchased_ID == sub_id_4_weeks
                            || currentItemPurchased_ID == sub_id_3_month
                            || currentItemPurchased_ID == sub_id_6_month
                            || currentItemPurchased_ID == sub_id_yearly)
                            && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        ) {
                            myPreferences!!.setItemPurchased(true)
                            break
                        }
                        myPreferences!!.setItemPurchased(false)
                    }
                } else {
                    myPreferences!!.setItemPurchased(false)
                    Log.e(TAG, "no subscription used yet: ")
                }
                Log.d(TAG, "Billing test:, check is subscribed " + myPreferences!!.isItemPurchased())
                // The reward item is shown only when the user has neither a purchase nor a reward;
                // the premium item is hidden once a purchase is recorded.
                runOnUiThread {
                    menuItemPremium?.isVisible = !myPreferences!!.isItemPurchased()
                    if (myPreferences!!.isItemPurchased()) {
                        destroyInters()
                    } else if (!myPreferences!!.isUserRewarded()) {
                        menuItemReward?.isVisible = true
                    }
                    adapterHome.notifyDataSetChanged()
                }
            }
        }


    /**
     * Google Play Billing Purchases Work
     */


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchasesList: MutableList<Purchase>?
    ) {
    }


    /**
     * Queries the subscription purchase history through the suspending billing extension on an IO
     * coroutine. Each record before the first one-time product id sets subPurchasedOnce; an empty
     * history clears both the purchased and the purchased-once flags. The purchased flag is then
     * read back to update the menu and the grid on the main thread.
     */
    private fun queryPurchaseHistoryNew() {
        val params: QueryPurchaseHistoryParams.Builder =
            QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)

        val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            billingClient?.queryPurchaseHistory(params.build())?.let {
                if (it.billingResult != null && it.billingResult!!
                        .responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    if (it.purchaseHistoryRecordList != null &&
                        it.purchaseHistoryRecordList?.isNotEmpty() == true
                    ) {
                        Log.e(TAG, "queryPurchaseHistoryNew: ${it.purchaseHistoryRecordList?.get(0)?.products}")
                        for (productHistory in it.purchaseHistoryRecordList!!) {
                            currentItemPurchased_ID = productHistory.products[0].toString()
                            // Records after the first one-time product id are not examined.
                            if (currentItemPurchased_ID == product_id_one_time) {
                                break
                            }
                            myPreferences?.setSubPurchasedOnce(true)
                        }
                    } else {
                        myPreferences?.setItemPurchased(false)
                        myPreferences?.setSubPurchasedOnce(false)
                    }

                    val itemPurchased: Boolean? = myPreferences?.isItemPurchased()

                    runOnUiThread {
                        menuItemPremium?.isVisible = itemPurchased != true
                        adapterHome.notifyDataSetChanged()
                    }

                    if (itemPurchased == true) {
                        destroyInters()
                        runOnUiThread { menuItemReward?.isVisible = false }
                    }

                }
            }
        }

    }

    private val rewardDialogDismissListener =
        DialogInterface.OnDismissListener {
            // The reward flag is read again after the dialog closes; a reward hides the reward
            // item and drops the interstitial, and no reward shows the failure toast.
            val userRewarded = true == myPreferences?.isUserRewarded()
            menuItemReward?.isVisible = !userRewarded
            if (userRewarded) {
                destroyInters()
                AppUtils.showToast(findViewById(android.R.id.content), getString(R.string.alert_msg_reward_success))
            } else {
                AppUtils.showToast(findViewById(android.R.id.content), getString(R.string.alert_msg_no_reward))
            }

        }


    override fun onDestroy() {
        // Billing is closed and the favourites database singleton is released before
        // super.onDestroy.
        destroyBillingClient()
        DataBaseFav.destroyInstance()
        super.onDestroy()
    }

}
