/*
 * Turns a section index, set through setIndex, into observable greeting text for the UI.
 */
package documents.reader.documentmanager.free.activities.ui.premiums

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class PageViewModel : ViewModel() {
    private val _index = MutableLiveData<Int>()
    /**
     * Emits nothing until setIndex is first called.
     */
    val text: LiveData<String> = _index.map { input -> "Hello world from section: $input" }
    fun setIndex(index: Int) {
        _index.value = index
    }
}
