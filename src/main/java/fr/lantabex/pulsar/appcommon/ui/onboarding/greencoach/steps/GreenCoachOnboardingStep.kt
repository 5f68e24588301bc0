/*
 * Plugs the green coach step into the shared onboarding tutorial by supplying its title and
 * description strings, a right-hand arrow and a GreenCoachTabFragment tab. Its tutorial content is
 * the tutorial_target view found in bottomNavView, and both closing paths report to the injected
 * presenter.
 */
package fr.lantabex.pulsar.appcommon.ui.onboarding.greencoach.steps

import fr.lantabex.pulsar.appcommon.ui.onboarding.ArrowPosition
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.R
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.common.OnboardingTutorialFragment
import org.koin.android.ext.android.inject
import unnamed.GreenCoachPresenter
import unnamed.GreenCoachTabFragment

class GreenCoachOnboardingStep : OnboardingTutorialFragment() {

    private val presenter: GreenCoachPresenter by inject()

    override val titleResId: Int
        get() = R.string.green_coach_onboarding_title

    override val descriptionResId: Int
        get() = R.string.green_coach_onboarding_description

    /**
     * The parent argument is not used, and the result is null when bottomNavView holds no view
     * with that id.
     */
    override fun createTutorialContent(parent: ViewGroup): View? =
        bottomNavView.findViewById(R.id.tutorial_target)

    override val tutorialSpec: ArrowPosition
        get() = ArrowPosition.RIGHT

    override fun createTabFragment(): Fragment = GreenCoachTabFragment()

    /**
     * Dismissal calls finish and completion calls complete, so the presenter can tell the two
     * outcomes apart.
     */
    override fun onTutorialDismiss() {
        presenter.finish()
    }

    override fun onTutorialCompleted() {
        presenter.complete()
    }
}
