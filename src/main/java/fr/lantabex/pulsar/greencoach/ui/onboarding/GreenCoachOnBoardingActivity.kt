package fr.lantabex.pulsar.greencoach.ui.onboarding

import android.content.Intent
import android.os.Bundle
import fr.lantabex.pulsar.greencoach.ui.main.GreenCoachMainActivity
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.addFragment
import org.koin.android.ext.android.inject
import unnamed.FeatureDisplayStore

class GreenCoachOnBoardingActivity : BaseActivity() {

    private val settings: FeatureDisplayStore by inject()

    private var pagesFragment: OnBoardingPagesFragment? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        configureToolbar(false, false)

        // A new pages fragment is created and added to the content root on first creation only.
        if (savedInstanceState == null) {
            pagesFragment = OnBoardingPagesFragment()
            addFragment(android.R.id.content, pagesFragment!!)
        }

        tagger.tag("coachgreen_application_Pageload_coachgreen_accueil_tutoriel")
    }

    /**
     * Marks the onboarding as shown under the GREENCOACH_ONBOARDING key, then starts the main
     * screen before the default back handling runs.
     */
    override fun onNavigateBack(): Boolean {
        // Remember that the onboarding was shown before going to the main screen
        settings.setFeatureEnabled("GREENCOACH_ONBOARDING", true)
        val intent = Intent(this, GreenCoachMainActivity::class.java)
        startActivity(intent, null)
        return super.onNavigateBack()
    }
}
