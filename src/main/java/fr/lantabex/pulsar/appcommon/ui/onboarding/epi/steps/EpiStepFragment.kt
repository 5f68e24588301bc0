/*
 * Supplies one EPI onboarding step to the shared tutorial base: its title and description strings,
 * a centre-left arrow, the tab fragment to show, and the bottom navigation item to point at.
 * Completing the step asks the injected page navigator for the next step, while dismissing it ends
 * the whole tour.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.epi.steps

import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.OnboardingTutorialFragment
import org.koin.android.ext.android.inject
import unnamed.EpiStepTabFragment
import unnamed.EpiTutorialPages

/**
 * EPI onboarding step highlighting an item of the bottom navigation.
 */
internal class EpiStepFragment : OnboardingTutorialFragment() {

    private val navigator: EpiTutorialPages by inject()
    override val titleResId = R.string.epi_step_title
    override val descriptionResId = R.string.epi_step_description
    override val tutorialSpec = ArrowPosition.CENTER_LEFT

    /**
     * The parent argument is unused; the highlighted view is looked up inside bottomNavView
     * instead.
     */
    override fun createTutorialContent(parent: ViewGroup) = bottomNavView.findViewById<View>(R.id.epi_step_navigation_item)
    override fun createTabFragment(): Fragment = EpiStepTabFragment()
    override fun onTutorialCompleted() = navigator.emitNextStep()
    override fun onTutorialDismiss() = navigator.finish()
}
