/*
 * Runs the first-launch intro: a ViewPager of four slide layouts with tab dots, a custom page
 * transformer, and Next and Skip buttons. Next moves forward one page until the last one; after
 * that Next, like Skip, stores the first-launch flag and leaves. Leaving opens the main screen
 * named in FlowConstant if the privacy policy was accepted, otherwise ActivityPrivacyPolicy. The
 * activity then finishes, so pressing back does not return to the slides.
 */
package documents.appFlaws.activities

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import documents.appFlaws.adapters.AdapterPagerIntroSlides
import documents.appFlaws.utilsFlaws.FlowConstant
import documents.appFlaws.utilsFlaws.IntroPageTransformation
import documents.appFlaws.utilsFlaws.MyPreferences
import documents.mylibrary.R
import documents.mylibrary.databinding.ActivityIntroSlidesBinding

class ActivityIntroSlides : ActivityAppsFlowBase() {

    private lateinit var binding: ActivityIntroSlidesBinding
    private lateinit var screensList: IntArray
    private lateinit var pagerAdapter: AdapterPagerIntroSlides
    private val onButtonsClicked = View.OnClickListener { v: View ->
        when (v.id) {
            R.id.btnNext -> {
                val nextItem = getItem(1)
                // On the last page (index 3 of 4) nextItem is 4, which ends the intro instead of
                // paging.
                if (nextItem < screensList.size) {
                    binding.viewPager.currentItem = nextItem
                } else {
                    // Finishing the slides and Skip both store false as the first-launch flag.
                    launchPrivacyPolicyScreen(false)
                }
            }
            R.id.btnSkip -> launchPrivacyPolicyScreen(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustSystemUI(
            android.R.color.transparent,
            R.color.transparent,
            R.color.blue_700
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_intro_slides)
        // Must be set before any click, since launchPrivacyPolicyScreen reads it.
        myPreferences = MyPreferences(this)
        initViews()
        setUpViewPager()
    }

    private fun initViews() {
        binding.btnNext.setOnClickListener(onButtonsClicked)
        binding.btnSkip.setOnClickListener(onButtonsClicked)
        binding.tabLayout.setupWithViewPager(binding.viewPager, true)
    }

    private fun setUpViewPager() {
        val page1 = R.layout.layout_intro_slide_4
        val page2 = R.layout.layout_intro_slide_1
        val page3 = R.layout.layout_intro_slide_2
        val page4 = R.layout.layout_intro_slide_3
        // The array order is the display order, so the layout named slide 4 is shown first.
        screensList = intArrayOf(page1, page2, page3, page4)
        pagerAdapter = AdapterPagerIntroSlides(this, screensList)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.setPageTransformer(
            true, IntroPageTransformation()
        )
    }

    private fun launchPrivacyPolicyScreen(isFirstLaunch: Boolean) {
        //store the boolean
        myPreferences.setFirstTimeLaunch(isFirstLaunch)
        //create intent
        val intent = Intent()
        //check is user accepted the policy
        if (myPreferences.isPrivacyPolicyAccepted) {
            //user already accepted the policy, so launch the next activity
            try {
                // The main activity is referred to by its class name from FlowConstant, not by a
                // class reference.
                intent.setClassName(this, FlowConstant.ACTIVITY_MAIN_REF)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        } else {
            //user not accepted policy yet, so launch policy screen
            intent.setClass(this, ActivityPrivacyPolicy::class.java)
        }
        //launch respective activity
        startActivity(intent)
        //finish current activity
        finish()
    }

    /**
     * Current page index plus an offset; with 1 it gives the index that Next moves to.
     */
    private fun getItem(i: Int): Int {
        return binding.viewPager.currentItem + i
    }

}
