package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips.NewsAndTipsFragment

/**
 * The single step of the news and tips tutorial; each createFragment call builds a new fragment.
 */
object NewsAndTipsTutorialStep : FragmentProvider() {
    override fun createFragment(): Fragment = NewsAndTipsFragment()
}
