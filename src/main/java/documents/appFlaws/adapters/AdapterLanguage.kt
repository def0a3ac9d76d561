/*
 * Feeds a list of ModelLanguage entries into item_view_language rows through data binding. Each
 * row gets its model, its own holder and the shared ItemClickListener, so the layout can report
 * row and checkbox clicks with that context. languageList is assigned from outside, and the
 * adapter reports zero items while it is null.
 */
package documents.appFlaws.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import documents.appFlaws.listeners.ItemClickListener
import documents.appFlaws.models.ModelLanguage
import documents.mylibrary.R
import documents.mylibrary.databinding.ItemViewLanguageBinding

class AdapterLanguage(
    private var itemClickListener: ItemClickListener
) : RecyclerView.Adapter<AdapterLanguage.ViewHolder>() {
    val TAG = "AdapterLanguage"
    var languageList: List<ModelLanguage>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            DataBindingUtil.inflate(
                inflater,
                R.layout.item_view_language,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount returns 0 while languageList is null, so binding only runs for positions
        // inside a list that has been set.
        val model = languageList?.get(position)
        holder.itemRowBinding.model = model!!
        holder.itemRowBinding.viewHolder = holder
        holder.itemRowBinding.itemClickListener = itemClickListener
        // Applies the bound values right away so a recycled row does not briefly show its previous
        // model.
        holder.itemRowBinding.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return languageList?.size ?: 0
    }

    inner class ViewHolder(val itemRowBinding: ItemViewLanguageBinding) :
        RecyclerView.ViewHolder(itemRowBinding.root)
}
