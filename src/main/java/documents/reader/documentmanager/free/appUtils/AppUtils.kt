package documents.reader.documentmanager.free.appUtils

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import documents.reader.documentmanager.free.models.ModelListFiles
import java.io.File
import java.text.DecimalFormat

object AppUtils {
    /**
     * The MIME types the app opens; the same list as the ACTION_VIEW filter of ActivitySplash in
     * the manifest.
     */
    val supportedMimeTypes = arrayOf(
        "application/pdf",
        "application/msword",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.ms-excel",
        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
        "application/vnd.ms-powerpoint",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation",
        "text/plain",
        "text/csv",
        "text/comma-separated-values",
        "text/html",
        "text/xml",
        "application/xml",
        "application/json"
    )

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return cm.activeNetworkInfo?.isConnected == true
    }

    /**
     * A null view (no content view yet) shows nothing.
     */
    fun showToast(view: View?, msg: String) {
        if (view != null) Toast.makeText(view.context, msg, Toast.LENGTH_SHORT).show()
    }

    fun getInternalTotalSpace(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    fun getInternalFreeSpace(): Long = StatFs(Environment.getDataDirectory().path).availableBytes

    /**
     * Binary units with one decimal: 1536 gives "1.5 KB", 0 gives "0 B".
     */
    fun formatSize(size: Long): String {
        if (size <= 0) return "0 B"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return DecimalFormat("#,##0.#").format(value) + " " + units[unit]
    }

    /**
     * Opens the share chooser for the files, through this app's FileProvider
     * (authority "<package>.provider").
     */
    fun shareFiles(context: Context, filesList: List<ModelListFiles>) {
        val uris = ArrayList<Uri>()
        for (model in filesList) {
            uris.add(FileProvider.getUriForFile(context, context.packageName + ".provider", File(model.filePath)))
        }
        val intent = if (uris.size == 1) {
            Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris[0])
        } else {
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        }
        intent.type = "*/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, "Share Files Via"))
    }

    /**
     * The text after the last dot, or "" when the name has none: "a.b.pdf" gives "pdf".
     */
    fun getFileExt(fileName: String): String = fileName.substringAfterLast('.', "")

    /**
     * Drops ext (with its dot, e.g. ".pdf") from the end of a typed name, so that appending it
     * again does not double it.
     */
    fun escapeExtension(name: String, ext: String): String =
        if (name.endsWith(ext, ignoreCase = true)) name.dropLast(ext.length) else name

    /**
     * ISO-8601 trial period as text with its count: "P3D" gives "3 Days", "P1W" gives "1 Week".
     */
    fun getReadableTrailPeriod(period: String): String = readablePeriod(period, true)

    /**
     * ISO-8601 billing period as text, a single unit without its count: "P1M" gives "Month",
     * "P6M" gives "6 Months", "P1Y" gives "Year".
     */
    fun getReadableSubscriptionPeriod(period: String): String = readablePeriod(period, false)

    /**
     * Text that is not a period (e.g. "null") is returned as it is.
     */
    private fun readablePeriod(period: String, countOne: Boolean): String {
        val match = Regex("P(?:(\\d+)Y)?(?:(\\d+)M)?(?:(\\d+)W)?(?:(\\d+)D)?").matchEntire(period) ?: return period
        val units = arrayOf("Year", "Month", "Week", "Day")
        return units.indices.mapNotNull { i ->
            match.groupValues[i + 1].toIntOrNull()?.let { n ->
                when {
                    n == 1 && !countOne -> units[i]
                    n == 1 -> "1 " + units[i]
                    else -> "$n ${units[i]}s"
                }
            }
        }.joinToString(" ").ifEmpty { period }
    }
}
