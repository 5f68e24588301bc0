/*
 * Lists the onboarding pages as a closed set of singletons, so a when over them can be exhaustive.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations.UpcomingOperationsOnboardingPage
import fr.lantabex.pulsar.appcommon.ui.onboarding.upcomingoperations.UpcomingOperationsTutorialFragment

sealed class OnboardingPage : FragmentProvider() {
    object UpcomingOperationsIntro : OnboardingPage() {
        /**
         * Each call returns a new fragment instance, because one fragment can't be attached twice.
         */
        override fun createFragment(): Fragment = UpcomingOperationsOnboardingPage()
    }

    object UpcomingOperationsDetails : OnboardingPage() {
        override fun createFragment(): Fragment = UpcomingOperationsTutorialFragment()
    }
}
