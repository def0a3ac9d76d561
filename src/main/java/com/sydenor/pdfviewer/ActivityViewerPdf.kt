/*
 * Opens a PDF file whose path arrives as an intent extra and renders it in the embedded pdfView,
 * with this activity acting as the view's StatusCallBack. onCreate reads the path, then init
 * checks the file, sets up the toolbar and starts rendering. onProgressStart and onProgressUpdate
 * then drive the horizontal bar and set isLoadingCompleted, which gates every button click. The
 * scroll buttons move the page list one item at a time and fade back after two seconds, and the
 * find button opens a page-number picker. Full-screen mode hides the system bars and the action
 * bar until the navigation bar comes back.
 */
package com.sydenor.pdfviewer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.sydenor.pdfviewer.databinding.ActivityMpdfViewerBinding
import com.sydenor.pdfviewer.databinding.LayoutDialogeNumberPickerBinding
import com.sydenor.pdfviewer.util.StatusCallBack

import documents.appFlaws.activities.ActivityAppsFlowBase
import documents.appFlaws.utilsFlaws.MyPreferences

import java.io.File

class ActivityViewerPdf : ActivityAppsFlowBase(), View.OnClickListener, StatusCallBack {

	private val TAG = "PdfViewerActivity"

	private lateinit var binding: ActivityMpdfViewerBinding
	private var filePath = ""

	/**
	 * Set only in onProgressUpdate, and onClick ignores every button until it is true.
	 */
	private var isLoadingCompleted: Boolean = false
	private lateinit var handler: Handler
	private var runnableFlipPage: Runnable? = null
	/**
	 * Fades the matching scroll button back to 0.4 alpha, posted 2000 ms after each tap on it.
	 */
	private lateinit var runnableScrollUp: Runnable
	private lateinit var runnableScrollDown: Runnable
	private lateinit var decorView: View

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		binding = ActivityMpdfViewerBinding.inflate(layoutInflater)
		setContentView(binding.rootView)
		// The spinner stays visible until onProgressUpdate reports the first page.
		showProgressBar(true)
		try {
			initFilePath()
			init()
		} catch (e: Exception) {
			Log.e(TAG, "Exception:", e)
			dialogError(
				getString(R.string.title_un_able_open),
				"File ${getString(R.string.msg_un_able_open)}"
			)
		}
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				onBackPressed()
			}
			R.id.menu_bt_fullScreen -> {
				hideSystemUI()
			}
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_file_reader, menu)
		return super.onCreateOptionsMenu(menu)
	}

	/**
	 * Super is not called, so leaving goes through dialogExitFile instead.
	 */
	override fun onBackPressed() {
		Log.e(TAG, "onBackPressed: ")
		dialogExitFile()
	}


	private fun initFilePath() {
		intent?.let { _intent ->
			val extras = _intent.extras ?: return
			if (extras.containsKey(FILE_URL)) {
				filePath = _intent.getStringExtra(FILE_URL) ?: ""
			}
		}
	}

	private fun init() {
		val file = File(filePath)
		if (!file.exists() || file.isDirectory) {
			showProgressBar(false)
			dialogError(
				getString(R.string.title_un_able_open),
				"$filePath${getString(R.string.msg_un_able_open)}"
			)
		} else {
			setUpToolbar(file.name)
			initPdfViewerWithPath(file)
		}

		binding.apply {
			findPage.setOnClickListener(this@ActivityViewerPdf)
			btnScrollUp.setOnClickListener(this@ActivityViewerPdf)
			btnScrollDown.setOnClickListener(this@ActivityViewerPdf)

			// Main looper, because the posted runnables animate views.
			handler = Handler(Looper.getMainLooper())
			runnableScrollUp = Runnable {
				btnScrollUp.animate()?.alpha(0.4F)?.start()
			}
			runnableScrollDown = Runnable {
				btnScrollDown.animate()?.alpha(0.4F)?.start()
			}
		}


		myPreferences = MyPreferences(this)
	}




	private fun setUpToolbar(toolbarTitle: String) {

		// decorView is assigned only here, and both system UI methods depend on it.
		window.decorView.apply {
			decorView = this
			// Leaving immersive mode shows the navigation bar again, and this restores the layout
			// and the action bar to match.
			setOnSystemUiVisibilityChangeListener {
				val navigationShown = (it and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0
				if (navigationShown) {
					showSystemUI()
				}
			}
		}

		setSupportActionBar(binding.toolBar)
		supportActionBar?.apply {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowHomeEnabled(true)
			title = toolbarTitle
		}
	}

	private fun initPdfViewerWithPath(file: File) {
		try {
			binding.pdfView.initWithFile(file, this)
		} catch (e: Exception) {
			onPdfError()
			e.printStackTrace()
			Log.e(TAG, "initPdfViewerWithPath: error ${e.localizedMessage}")
		}
	}


	/**
	 * Every exception thrown by initWithFile is reported through this password dialog.
	 */
	private fun onPdfError() {
		showProgressBar(false)
		dialogError(
			"Required Password",
			"The document is password protected , unable to open password protected document document."
		)
	}

	private fun showProgressBar(visible: Boolean) {
		binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
	}

	override fun onDestroy() {
		super.onDestroy()
		binding.pdfView.closePdfRender()
	}

	private fun hideSystemUI() {
		// Hides the status and navigation bars, lays content out behind them, and keeps them
		// hidden in immersive mode.
		decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
				View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
				View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
				View.SYSTEM_UI_FLAG_FULLSCREEN
		supportActionBar?.hide()
	}

	private fun showSystemUI() {
		decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
		supportActionBar?.show()
	}

	override fun onClick(v: View?) {
		if (isLoadingCompleted) {

			val rv = binding.pdfView.viewBinding.pdfRecyclerView
			when (v?.id) {
				R.id.btn_scroll_up -> {
					v.animate().alpha(1F).start()
					// Removing the pending fade first restarts the 2000 ms timer on repeated taps.
					handler.removeCallbacks(runnableScrollUp)
					handler.postDelayed(runnableScrollUp, 2000)
					val layoutManager = rv.layoutManager as LinearLayoutManager
					val pos = layoutManager.findFirstVisibleItemPosition()
					// If the first visible item is 3, the list scrolls to 2; at item 0 nothing
					// happens.
					val curPos: Int = if (pos > 0) {
						pos
					} else {
						null
					} ?: return
					rv.smoothScrollToPosition(curPos - 1)
				}
				R.id.btn_scroll_down -> {
					v.animate().alpha(1F).start()
					handler.removeCallbacks(runnableScrollDown)
					handler.postDelayed(runnableScrollDown, 2000)
					val layoutManager = rv.layoutManager as LinearLayoutManager
					val pos = layoutManager.findLastVisibleItemPosition()
					val itemCount = rv.adapter?.itemCount

					// If the last visible item is 4 of 10, the list scrolls to 5.
					val nextPos = if (pos < itemCount!!) {
						pos + 1
					} else {
						return
					}
					rv.smoothScrollToPosition(nextPos)

				}

				R.id.findPage -> {
					inflatePickerDialog()
				}
			}
		} else {
			Toast.makeText(this, "Please wait while loading is being completed", Toast.LENGTH_SHORT).show()
		}
	}

	private fun inflatePickerDialog() {

		val dialog = AlertDialog.Builder(this).create()
		val binding: LayoutDialogeNumberPickerBinding = DataBindingUtil.inflate(
			LayoutInflater.from(this),
			R.layout.layout_dialoge_number_picker,
			null, false
		)
		with(binding) {

			with(numberPicker) {
				// The picker shows 1-based page numbers up to the total page count.
				minValue = 1
				maxValue = this@ActivityViewerPdf.binding.pdfView.totalPageCount
			}
			btnCancel.setOnClickListener { dialog.dismiss() }
			btnOk.setOnClickListener {
				// Converts the picked 1-based number to the 0-based index, so picking 5 passes 4.
				this@ActivityViewerPdf.binding.pdfView.findPage(
					binding.numberPicker.value
						.minus(1)
				)
				dialog.dismiss()
			}

		}
		dialog.window?.setBackgroundDrawableResource(R.drawable.shape_background_custom_dialog)
		dialog.setView(binding.root)
		// The dialog cannot be dismissed from outside, so only Cancel or OK closes it.
		dialog.setCancelable(false)
		dialog.show()
	}

	override fun onProgressStart(totalPages: Int) {
		if (totalPages == 0) {
			dialogError(getString(R.string.alert_title_no_page), getString(R.string.alert_msg_no_pdf_to_render))
		}
		binding.progressBarHorizontal.apply {
			visibility = View.VISIBLE
			max = totalPages
		}
	}

	override fun onProgressUpdate(progress: Int) {
		// The first rendered page hides the spinner, while the bar keeps counting the rest.
		if (progress == 1) showProgressBar(false)

		binding.progressBarHorizontal.progress = progress
		if (progress == binding.progressBarHorizontal.max) {
			binding.progressBarHorizontal.visibility = View.GONE
		}
		// With max 10, progress 10 hides the bar and enables clicks, and any lower value keeps
		// them disabled.
		isLoadingCompleted = binding.progressBarHorizontal.progress == binding.progressBarHorizontal.max

	}


	companion object {

		const val FILE_URL = "pdf_file_url"

		fun launchPdfFromPath(context: Context, path: String): Intent =
			Intent(context, ActivityViewerPdf::class.java).apply {
				putExtra(FILE_URL, path)
				flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
			}


	}



}
