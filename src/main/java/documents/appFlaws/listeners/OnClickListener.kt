/*
 * One-method click callback used as a layout binding's handler; it receives the clicked view.
 */
package documents.appFlaws.listeners

import android.view.View

interface OnClickListener {
    fun onClick(view: View)
}
