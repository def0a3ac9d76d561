/*
 * Shows the home entries in a RecyclerView, binding each ModelHome, its position and one shared
 * click listener to an item_view_home row. The list is set through setItemsList, and each bind
 * checks MyPreferences to decide whether the row's premium marker appears for the Java, JSON and
 * log entries.
 */
package documents.reader.documentmanager.free.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.reader.documentmanager.free.R
import documents.reader.documentmanager.free.databinding.ItemViewHomeBinding
import documents.reader.documentmanager.free.listeners.OnHomeItemClickListener
import documents.reader.documentmanager.free.models.ModelHome

class AdapterHome(
    private var context: Context,
    private var homeItemClickListener: OnHomeItemClickListener,
    private var myPreferences: MyPreferences
) : RecyclerView.Adapter<AdapterHome.ViewHolder>() {

    /**
     * Replaced wholesale by setItemsList; getItemCount and onBindViewHolder both read it.
     */
    private var itemsList: ArrayList<ModelHome> = ArrayList()

    inner class ViewHolder(val itemRowBinding: ItemViewHomeBinding) : RecyclerView.ViewHolder(itemRowBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemRowBinding = DataBindingUtil.inflate<ItemViewHomeBinding>(inflater, R.layout.item_view_home, parent, false)
        return ViewHolder(itemRowBinding)
    }

    override fun getItemCount(): Int = itemsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val mModelHome = itemsList[position]
        holder.itemRowBinding.model = mModelHome
        holder.itemRowBinding.mPosition = position
        holder.itemRowBinding.itemClickListener = homeItemClickListener
        holder.itemRowBinding.executePendingBindings() // Bind data immediately


        // Every branch sets the marker explicitly because holders are recycled, and a reused row
        // would otherwise keep an old VISIBLE. For example, with no purchase and a title equal to
        // the Java files string, the marker is VISIBLE, and any other title gets INVISIBLE.
        if (!myPreferences.isItemPurchased()) {
            when {
                mModelHome.title == context.getString(R.string.title_home_java_files) -> {
                    holder.itemRowBinding.ivPremiumFeature.visibility = View.VISIBLE
                }

                mModelHome.title == context.getString(R.string.title_home_json_files) -> {
                    holder.itemRowBinding.ivPremiumFeature.visibility = View.VISIBLE
                }

                mModelHome.title == context.getString(R.string.title_home_log_files) -> {
                    holder.itemRowBinding.ivPremiumFeature.visibility = View.VISIBLE
                }

                else -> {
                    holder.itemRowBinding.ivPremiumFeature.visibility = View.INVISIBLE
                }
            }
        } else {
            // Once a purchase is recorded, no row shows the marker.
            holder.itemRowBinding.ivPremiumFeature.visibility = View.INVISIBLE
        }
    }

    /**
     * Keeps the caller's list reference and does not notify the adapter, so the caller must
     * trigger a refresh.
     */
    fun setItemsList(itemsList: ArrayList<ModelHome>) {
        this.itemsList = itemsList
    }
}
