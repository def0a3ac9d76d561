/*
 * Callbacks the file-list adapter raises for row taps, long presses and the more, select and
 * favourite controls, each passing the row's model; the long-press handler returns whether it
 * consumed the event.
 */
package documents.reader.documentmanager.free.listeners

import android.view.View
import documents.reader.documentmanager.free.adapters.AdapterListFiles
import documents.reader.documentmanager.free.models.ModelListFiles

interface OnListFilesItemClickListener {
    fun onItemClicked(viewHolder: AdapterListFiles.ViewHolder, model: ModelListFiles)

    fun onItemMoreClicked(view: View, model: ModelListFiles)

    fun onItemLongClicked(model: ModelListFiles?): Boolean

    fun onItemSelectClicked(view: View, model: ModelListFiles)

    fun onItemFavClicked(view: View, model: ModelListFiles)
}
