/*
 * Tilts each ViewPager page around its bottom-centre in proportion to its offset from the centre
 * position.
 */
package documents.appFlaws.utilsFlaws

import android.view.View
import androidx.viewpager.widget.ViewPager

class IntroPageTransformation : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width.toFloat()
        val pageHeight = page.height.toFloat()
        page.pivotX = pageWidth * 0.5f
        page.pivotY = pageHeight
        // Example: position 1 gives 1 × -15 × -1.25 = 18.75° clockwise, -1 gives 18.75°
        // counter-clockwise, and the centred page stays upright.
        page.rotation = position * ROTATION * -1.25f
    }

    companion object {
        private const val ROTATION = -15f
    }
}
