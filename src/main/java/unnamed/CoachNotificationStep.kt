/*
 * Defines three onboarding coach steps as a sealed set of singletons. Each step builds a new
 * instance of its own fragment on every createFragment call.
 */
package unnamed

import androidx.fragment.app.Fragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.coachnotifications.steps.AccountsTutorialStep
import fr.lantabex.pulsar.appcommon.ui.onboarding.coachnotifications.steps.NotificationsCoachStepFragment
import fr.lantabex.pulsar.appcommon.ui.onboarding.coachnotifications.steps.TabbedCoachStepFragment

/**
 * Being sealed, these steps let a when over CoachNotificationStep be exhaustive; adding a step
 * means adding an object here that overrides createFragment.
 */
sealed class CoachNotificationStep : FragmentProvider() {
    object CoachStepOne : CoachNotificationStep() {
        override fun createFragment(): Fragment = TabbedCoachStepFragment()
    }

    object CoachStepTwo : CoachNotificationStep() {
        override fun createFragment(): Fragment = NotificationsCoachStepFragment()
    }

    object CoachStepThree : CoachNotificationStep() {
        override fun createFragment(): Fragment = AccountsTutorialStep()
    }
}
