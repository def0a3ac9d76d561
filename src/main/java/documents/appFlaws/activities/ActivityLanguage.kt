/*
 * Shows a language picker whose rows come from a fixed list built by getItemList, with the entry
 * matching the current locale's language pre-selected. A row tap is forwarded to that row's
 * checkbox. A checkbox tap clears the other selections, stores in preferences that a language was
 * chosen, opens the next screen and applies the new locale. The next screen depends on preference
 * flags: the intro slides on first launch, otherwise the main activity named by a constant or the
 * privacy policy screen. initViews assigns the myPreferences property, and every later flag read
 * depends on it.
 */
package documents.appFlaws.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import documents.appFlaws.adapters.AdapterLanguage
import documents.appFlaws.listeners.ItemClickListener
import documents.appFlaws.models.ModelLanguage
import documents.appFlaws.utilsFlaws.FlowConstant
import documents.appFlaws.utilsFlaws.LanguageManager
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.mylibrary.R
import documents.mylibrary.databinding.ActivityLanguage2Binding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class ActivityLanguage : ActivityAppsFlowBase(), ItemClickListener {

    private lateinit var binding: ActivityLanguage2Binding
    private lateinit var adapterLanguage: AdapterLanguage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustSystemUI(
            R.color.blue_700,
            R.color.transparent,
            R.color.white
        )

        // binding must be assigned before initViews runs, because initViews reads
        // binding.recyclerView straight away.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language2)
        initViews()
    }

    private fun initViews() {
        // startNextActivity dereferences this object with !!, so this assignment has to happen
        // before any checkbox tap can reach it.
        myPreferences = MyPreferences(this)
        adapterLanguage = AdapterLanguage(this)
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            it.adapter = adapterLanguage
        }

        // The async block takes its dispatcher from this Main scope, so getItemList also runs on
        // the main thread; until await returns, the adapter's languageList is still unset.
        CoroutineScope(Dispatchers.Main).launch {
            val deferredLanguages =
                async {
                    getItemList()
                }
            // The whole list is replaced at once, so a full notifyDataSetChanged is used, and
            // scheduleLayoutAnimation then replays the RecyclerView's layout animation on the new
            // rows.
            adapterLanguage.languageList = deferredLanguages.await()
            adapterLanguage.notifyDataSetChanged()
            binding.recyclerView.scheduleLayoutAnimation()
        }
    }

    private fun setLanguage(languageSelected: Boolean) {
        // The flag is written before navigation starts, so the stored value is already true when
        // the next screen is chosen.
        myPreferences?.languageSelected = languageSelected
        startNextActivity()
    }

    private fun setNewLocale(language: String) {
        LanguageManager.setNewLocale(this, language)
    }

    private fun startNextActivity() {
        val intent = Intent()
        // Checks run in a fixed order: a first launch always goes to the intro slides, and the
        // privacy-policy flag is only looked at after that. Both flags use !!, so myPreferences
        // must already be set, as initViews does, or this throws.
        if (myPreferences?.isFirstTimeLaunch!!) {
            intent.setClass(this, ActivityIntroSlides::class.java)
        } else if (myPreferences?.isPrivacyPolicyAccepted!!) {
            try {
                intent.setClassName(this, FlowConstant.ACTIVITY_MAIN_REF)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        } else {
            intent.setClass(this, ActivityPrivacyPolicy::class.java)
        }
        startActivity(intent)
        // finish removes the picker from the back stack, so pressing back on the next screen does
        // not return here.
        finish()
    }

    override fun onItemClick(viewHolder: AdapterLanguage.ViewHolder) {
        // performClick fires the checkbox's own click handling, so a row tap and a direct checkbox
        // tap take the same route.
        viewHolder.itemRowBinding.cbLanguage.performClick()
    }

    override fun onItemCheckBoxClick(view: View, modelLanguage: ModelLanguage) {
        // Throws if the list has not yet been assigned by the coroutine in initViews.
        for (item in adapterLanguage.languageList!!) {
            item.isSelected = false
        }
        modelLanguage.isSelected = true
        adapterLanguage.notifyDataSetChanged()
        // startActivity and finish only queue work, so setNewLocale still runs in this same call,
        // after the next screen's intent has been sent.
        setLanguage(true)
        setNewLocale(modelLanguage.langKey)
    }

    /**
     * Each entry pairs a display name from string resources with a language code, and is marked
     * selected when the current locale's language equals that code. With a de-DE locale,
     * locale.language is "de", so only German starts selected; if the language matches none of the
     * codes, no entry is selected.
     */
    fun getItemList(): List<ModelLanguage> {
        val locale = LanguageManager.getLocale(resources)
        val languagesList = ArrayList<ModelLanguage>()
        languagesList.add(
            ModelLanguage(
                resources.getString(R.string.afrikaans),
                "af",
                locale.language == "af"
            )
        )
        languagesList.add(
            ModelLanguage(
                resources.getString(R.string.amharic),
                "am", locale.language == "am"
            )
        )
        languagesList.add(
            ModelLanguage(
                resources.getString(R.string.basque),
                "eu", locale.language == "eu"
            )
        )
        languagesList.add(
            ModelLanguage(resources.getString(R.string.bulgarian), "bg", locale.language == "bg")
        )
        languagesList.add(ModelLanguage(resources.getString(R.string.czech), "cs", locale.language == "cs"))
        languagesList.add(ModelLanguage(resources.getString(R.string.chinies), "zh", locale.language == "zh"))
        languagesList.add(ModelLanguage(resources.getString(R.string.danish), "da", locale.language == "da"))
        languagesList.add(ModelLanguage(resources.getString(R.string.dutch), "nl", locale.language == "nl"))
        languagesList.add(ModelLanguage(resources.getString(R.string.english), "en", locale.language == "en"))
        languagesList.add(ModelLanguage(resources.getString(R.string.estonian), "et", locale.language == "et"))
        languagesList.add(ModelLanguage(resources.getString(R.string.filipino), "fil", locale.language == "fil"))
        languagesList.add(ModelLanguage(resources.getString(R.string.finish), "fi", locale.language == "fi"))
        languagesList.add(ModelLanguage(resources.getString(R.string.german), "de", locale.language == "de"))
        languagesList.add(ModelLanguage(resources.getString(R.string.georgian), "ka", locale.language == "ka"))
        languagesList.add(ModelLanguage(resources.getString(R.string.hungarian), "hu", locale.language == "hu"))
        languagesList.add(ModelLanguage(resources.getString(R.string.hindi), "hi", locale.language == "hi"))
        languagesList.add(ModelLanguage(resources.getString(R.string.icelandic), "is", locale.language == "is"))
        // Indonesian is keyed by "in", so it is only marked selected when locale.language returns
        // exactly "in".
        languagesList.add(
            ModelLanguage(resources.getString(R.string.indonesian), "in", locale.language == "in")
        )
        languagesList.add(ModelLanguage(resources.getString(R.string.italian), "it", locale.language == "it"))
        languagesList.add(ModelLanguage(resources.getString(R.string.japanese), "ja", locale.language == "ja"))
        languagesList.add(ModelLanguage(resources.getString(R.string.kannada), "kn", locale.language == "kn"))
        languagesList.add(ModelLanguage(resources.getString(R.string.kazakh), "kk", locale.language == "kk"))
        languagesList.add(ModelLanguage(resources.getString(R.string.latin), "la", locale.language == "la"))
        languagesList.add(
            ModelLanguage(resources.getString(R.string.macedonian), "mk", locale.language == "mk")
        )
        languagesList.add(ModelLanguage(resources.getString(R.string.polish), "pl", locale.language == "pl"))
        languagesList.add(
            ModelLanguage(resources.getString(R.string.portuguese), "pt", locale.language == "pt")
        )
        languagesList.add(ModelLanguage(resources.getString(R.string.russian), "ru", locale.language == "ru"))
        languagesList.add(ModelLanguage(resources.getString(R.string.spanish), "es", locale.language == "es"))
        languagesList.add(ModelLanguage(resources.getString(R.string.swedish), "sv", locale.language == "sv"))
        languagesList.add(ModelLanguage(resources.getString(R.string.turkish), "tr", locale.language == "tr"))
        languagesList.add(
            ModelLanguage(
                resources.getString(R.string.vietnamese),
                "vi", locale.language == "vi"
            )
        )
        // Insertion order is the display order, because the adapter receives this list as it
        // stands.
        return languagesList
    }
}
