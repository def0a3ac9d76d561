package com.brinefen.docsReaderModule.officereader

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.brinefen.docsReaderModule.R
import com.brinefen.docsReaderModule.databinding.ActivityFilesReaderBinding
import documents.appFlaws.activities.ActivityAppsFlowBase
import documents.appFlaws.utilsFlaws.LibraryApp
import documents.appFlaws.utilsFlaws.MyPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.poi.extractor.ExtractorFactory
import java.io.File

/**
 * Shows the text of an office document (through Apache POI) or of a plain-text file. Ads, the
 * exit confirmation and the error dialog come from ActivityAppsFlowBase.
 */
class ActivityFilesReader : ActivityAppsFlowBase() {

    private lateinit var binding: ActivityFilesReaderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFilesReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myPreferences = MyPreferences(this)
        val path = intent?.getStringExtra(FILE_PATH) ?: ""
        val file = File(path)
        setSupportActionBar(binding.tbAllFiles)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = file.name
        }
        if (LibraryApp.admobAdsEnabled && LibraryApp.viewNativeEnabled) {
            reqNativeAd(getString(R.string.native_viewer_Id), binding.containerNativeViewerAll, 5)
        } else {
            binding.containerNativeViewerAll.visibility = View.GONE
        }
        if (!file.isFile) {
            showOpenError(path)
            return
        }
        lifecycleScope.launch {
            val text = withContext(Dispatchers.IO) {
                try {
                    readText(file)
                } catch (e: Exception) {
                    Log.e(TAG, "readText: $path", e)
                    null
                }
            }
            if (text == null) showOpenError(path) else showText(text)
        }
    }

    private fun showText(text: String) {
        val pad = (16 * resources.displayMetrics.density).toInt()
        val textView = TextView(this).apply {
            setPadding(pad, pad, pad, pad)
            setTextIsSelectable(true)
            this.text = text
        }
        binding.containerViewer.addView(ScrollView(this).apply { addView(textView) })
    }

    private fun showOpenError(path: String) {
        dialogError(getString(R.string.title_un_able_open), "$path${getString(R.string.msg_un_able_open)}")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Back goes through the exit confirmation of the base class. */
    override fun onBackPressed() {
        dialogExitFile()
    }

    companion object {
        private const val TAG = "ActivityFilesReader"
        const val FILE_PATH = "doc_file_path"
        private val PLAIN_TEXT = setOf("csv", "html", "xml", "txt", "json", "java", "log")

        /** Plain-text types are read as they are; every other file goes to POI's text extraction. */
        private fun readText(file: File): String =
            if (file.extension.lowercase() in PLAIN_TEXT) file.readText()
            else ExtractorFactory.createExtractor(file).use { it.text }

        fun launchDocFromPath(context: Context, path: String?): Intent =
            Intent(context, ActivityFilesReader::class.java).apply {
                putExtra(FILE_PATH, path)
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
    }
}
