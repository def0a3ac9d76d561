/*
 * Checks that a fresh install lands on the language screen and that its views include the text
 * "English".
 */
package documents.reader.documentmanager.free

import documents.appFlaws.activities.ActivityLanguage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun freshInstallStartsOnTheLanguageScreen() {
        val screen = StartApp.launch()
        assertTrue(screen.javaClass.name, screen is ActivityLanguage)
        assertTrue(StartApp.texts(screen.window.decorView).contains("English"))
    }
}
