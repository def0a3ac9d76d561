/*
 * Callback for a tap on a home list item, given its adapter position.
 */
package documents.reader.documentmanager.free.listeners

interface OnHomeItemClickListener {
    fun onItemClick(position: Int)
}
