/*
 * Callbacks given to each language row binding: one gets the clicked holder, the other gets the
 * clicked view and its model.
 */
package documents.appFlaws.listeners

import android.view.View

import documents.appFlaws.adapters.AdapterLanguage
import documents.appFlaws.models.ModelLanguage

interface ItemClickListener {
    fun onItemClick(viewHolder: AdapterLanguage.ViewHolder)
    fun onItemCheckBoxClick(view: View, modelLanguage: ModelLanguage)
}
