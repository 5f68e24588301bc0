/*
 * Onboarding tutorial for the news and tips tab: it gives the base tutorial its text, a centred
 * arrow, the tab fragment to show and the view to highlight, then reports the outcome to the
 * injected tutorial model.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.newsandtips

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.OnboardingTutorialFragment

import org.koin.android.ext.android.inject

import unnamed.NavigationKey
import unnamed.NewsAndTipsTabFragment
import unnamed.NewsAndTipsTutorial
import unnamed.R

class NewsAndTipsFragment : OnboardingTutorialFragment() {

    private val model: NewsAndTipsTutorial by inject()
    /**
     * Looks up the existing blockingView inside the parent instead of inflating new content, and
     * yields null if the parent has no such view.
     */
    override fun createTutorialContent(parent: ViewGroup): View? = parent.findViewById(R.id.blockingView)
    override val titleResId: Int = R.string.onboarding_news_and_tips_title
    override val descriptionResId: Int = R.string.onboarding_news_and_tips_description
    override val tutorialSpec: ArrowPosition = ArrowPosition.CENTER

    override fun createTabFragment(): Fragment = NewsAndTipsTabFragment()

    override fun onTutorialDismiss() {
        model.finish()
    }

    override fun onTutorialCompleted() {
        model.finish()
        // Navigates to the account news and tips destination only after the model is finished;
        // dismissal finishes the model without navigating.
        stepUpFlow.navigateTo(requireActivity(), NavigationKey.ACCOUNT_NEWS_AND_TIPS)
    }
}
