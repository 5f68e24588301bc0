/*
 * Supplies an onboarding tutorial page about upcoming operations: the overrides give the base
 * OnboardingTutorialFragment its texts, arrow position, tab fragment and highlighted view, and
 * completion or dismissal is forwarded to the injected UpcomingTransactionsTutorial.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations

import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.OnboardingTutorialFragment
import org.koin.android.ext.android.inject
import unnamed.R
import unnamed.UpcomingTabFragment
import unnamed.UpcomingTransactionsTutorial

internal class UpcomingOperationsOnboardingPage : OnboardingTutorialFragment() {

    override val titleResId: Int = R.string.onboarding_upcoming_operations_title
    override val descriptionResId: Int = R.string.onboarding_upcoming_operations_description
    override val tutorialSpec: ArrowPosition = ArrowPosition.CENTER

    /**
     * Koin resolves this lazily, at the first completion or dismissal.
     */
    private val viewModel: UpcomingTransactionsTutorial by inject()

    override fun createTabFragment(): Fragment = UpcomingTabFragment()

    /**
     * findViewWithTag searches parent and its descendants for the tag "id0" and returns null if
     * none matches.
     */
    override fun createTutorialContent(parent: ViewGroup): View? = parent.findViewWithTag("id0")

    /**
     * Completion moves on to the next step, while dismissal ends the flow through finish.
     */
    override fun onTutorialCompleted() = viewModel.emitNextStep()

    override fun onTutorialDismiss() = viewModel.finish()
}
