package documents.appFlaws.utilsFlaws

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale

/**
 * Keeps the language chosen on the language screen and applies it to each activity's base
 * context. Until a language is chosen, the device locale is left as it is.
 */
object LanguageManager {
    private const val PREF_NAME = "documents.appFlaws.language"
    private const val KEY_LANGUAGE = "KEY_LANGUAGE"

    fun setLocale(context: Context): Context {
        val language = getLanguage(context) ?: return context
        return updateResources(context, language)
    }

    fun setNewLocale(context: Context, language: String): Context {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
            .putString(KEY_LANGUAGE, language).commit()
        return updateResources(context, language)
    }

    fun getLanguage(context: Context): String? =
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null)

    fun getLocale(res: Resources): Locale {
        val config = res.configuration
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales.get(0) else {
            @Suppress("DEPRECATION")
            config.locale
        }
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }
}
