package documents.reader.documentmanager.free.appUtils

import android.animation.ObjectAnimator
import android.view.View

object AnimUtils {
    /**
     * Shakes the view sideways for half a second, e.g. to point at an empty input field.
     */
    fun animShakeTheView(view: View) {
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 25f, -25f, 20f, -20f, 10f, -10f, 5f, -5f, 0f)
            .setDuration(500)
            .start()
    }
}
