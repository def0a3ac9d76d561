/*
 * Lists files in a RecyclerView with a name search and a selection mode. Setting filesList also
 * resets the shown list, which onBindViewHolder and getItemCount read. The filter builds a
 * narrowed list, and publishResults swaps it in and redraws every row. While isContextualMenuOpen
 * is true, each bind hides the image, the favourite checkbox and the more button, shows the select
 * checkbox and tints selected rows with the theme highlight colour.
 */
package documents.reader.documentmanager.free.adapters

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.activities.ActivityListFiles
import documents.reader.documentmanager.free.databinding.ItemViewListFilesBinding
import documents.reader.documentmanager.free.listeners.OnListFilesItemClickListener
import documents.reader.documentmanager.free.models.ModelListFiles
import java.util.Locale

class AdapterListFiles(
    context: Context,
    private var onListFilesItemClickListener: OnListFilesItemClickListener
) : RecyclerView.Adapter<AdapterListFiles.ViewHolder>(), Filterable {

    /**
     * The setter points the shown list at the same instance, which drops any earlier filter
     * result. It does not notify the adapter, so callers refresh the view themselves.
     */
    var filesList: ArrayList<ModelListFiles> = ArrayList()
        set(value) {
            field = value
            filesListFiltered = value
        }

    private var filesListFiltered: ArrayList<ModelListFiles> = ArrayList()
    /**
     * The cast runs at construction, so a context that is not an Activity throws
     * ClassCastException here.
     */
    private var activity: Activity = context as Activity
    var colorControlHighlight: Int? = null


    /**
     * Read on each bind, so a change shows only on rows after they are rebound.
     */
    var isContextualMenuOpen = false

    init {
        val typedValue = TypedValue()
        val theme = context.theme

        theme.resolveAttribute(
            R.attr.colorControlHighlight, typedValue, true
        )

        // The resolved colorControlHighlight value from the current theme, used as the background
        // of selected rows in selection mode.
        colorControlHighlight = typedValue.data
    }


    inner class ViewHolder(val itemRowBinding: ItemViewListFilesBinding) :
        RecyclerView.ViewHolder(itemRowBinding.root) {
        /**
         * Both branches set every toggled view and the background, because a recycled holder keeps
         * whatever state the previous row left.
         */
        fun updateViewsVisibility(modelFiles: ModelListFiles) {
            if (isContextualMenuOpen) {
                itemRowBinding.imageView.visibility = View.INVISIBLE
                itemRowBinding.checkboxFav.visibility = View.INVISIBLE
                itemRowBinding.btnMore.visibility = View.INVISIBLE
                itemRowBinding.checkboxSelect.visibility = View.VISIBLE

                if (modelFiles.isSelected)
                    itemRowBinding.clItemView.setBackgroundColor(colorControlHighlight!!)
                else
                    itemRowBinding.clItemView.setBackgroundColor(Color.WHITE)
            } else {
                itemRowBinding.clItemView.setBackgroundColor(Color.WHITE)
                itemRowBinding.checkboxSelect.visibility = View.INVISIBLE
                itemRowBinding.imageView.visibility = View.VISIBLE
                itemRowBinding.checkboxFav.visibility = View.VISIBLE
                itemRowBinding.btnMore.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemRowBinding =
            DataBindingUtil.inflate<ItemViewListFilesBinding>(
                inflater,
                R.layout.item_view_list_files,
                parent,
                false
            )
        return ViewHolder(itemRowBinding)
    }

    /**
     * Bound positions index into this list, not into filesList.
     */
    val filteredFilesList: ArrayList<ModelListFiles>
        get() = filesListFiltered

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mModelListFiles = filesListFiltered[position]
        holder.itemRowBinding.model = mModelListFiles
        holder.itemRowBinding.viewHolder = holder
        holder.itemRowBinding.itemClickListener = onListFilesItemClickListener
        holder.itemRowBinding.executePendingBindings() // Bind data immediately

        // Update visibility of views based on isContextualMenuOpen and isSelected
        holder.updateViewsVisibility(mModelListFiles)

    }

    override fun getItemCount(): Int {
        return filesListFiltered.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on the Filter's worker thread. Matching is a case-insensitive substring test:
             * the query Rep lowercases to rep, and Report.pdf becomes report.pdf, which contains
             * it, so the row is kept.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                // The result is handed to publishResults, which replaces the shown list on the
                // main thread, so binding never reads a list that changed before its refresh.
                val filteredResult = if (charString.isEmpty()) {
                    // An empty query returns filesList itself rather than a copy, and it skips the
                    // search-found callback.
                    filesList
                } else {
                    val filteredList = ArrayList<ModelListFiles>()
                    for (row in filesList) {
                        if (row.fileName.lowercase(Locale.getDefault())
                                .contains(charString.lowercase(Locale.getDefault()))
                        ) {
                            filteredList.add(row)
                        }
                    }
                    // The callback touches the UI, so it is posted to the main thread. It reports
                    // whether any name matched, and it runs only when the activity is an
                    // ActivityListFiles.
                    activity.runOnUiThread {
                        if (activity is ActivityListFiles) {
                            (activity as ActivityListFiles).isSearchFound(filteredList.size != 0)
                        }
                    }
                    filteredList

                }
                val filterResults = FilterResults()
                filterResults.values = filteredResult
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
                // Unchecked cast, which holds because performFiltering stores only an ArrayList of
                // ModelListFiles. The whole list is redrawn since the filter gives no per-item
                // changes.
                filesListFiltered = filterResults.values as ArrayList<ModelListFiles>
                notifyDataSetChanged()
            }
        }
    }
}
