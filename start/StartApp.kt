package documents.reader.documentmanager.free

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The host's part of a start, with Robolectric as the host: the Application comes from the manifest, the launcher
 * activity is started, its routing runs, and each activity it starts is started in turn.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val screen = launch(settle = Duration.ofSeconds(3))
        println("Screen: ${screen.javaClass.name}")
        texts(screen.window.decorView).forEach { println("  $it") }
    }

    companion object {
        /** Starts the launcher activity and follows the activities it starts; returns the one left on screen. */
        fun launch(intent: Intent? = null, settle: Duration = Duration.ofSeconds(3)): Activity {
            val context = RuntimeEnvironment.getApplication()
            var next: Intent? = intent ?: context.packageManager.getLaunchIntentForPackage(context.packageName)
            var current: Activity? = null
            while (next != null) {
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                val controller = Robolectric.buildActivity(cls, next).setup()
                current = controller.get()
                shadowOf(Looper.getMainLooper()).idleFor(settle)
                next = shadowOf(current).nextStartedActivity
                if (next != null && current.isFinishing) controller.pause().stop().destroy()
            }
            return current!!
        }

        fun texts(view: View): List<String> = when {
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
