package fr.lantabex.pulsar.appcommon.ui.onboarding

import unnamed.NavigationKey
import unnamed.ViewPresenter
import io.reactivex.rxjava3.core.Observable

/**
 * T is the enum of tutorial steps that getSteps emits to the fragment.
 */
interface OnboardingNavigation<T : Enum<T>> : ViewPresenter<Nothing> {

	/** Show the next tutorial step. */
	fun showNextStep()

	/**
	 * Finish the tutorial.
	 * @param key optional navigation key
	 */
	fun finish(key: NavigationKey? = null)

	/** Completes the tutorial. */
	fun complete()

	/** Current step of the tutorial. */
	fun getSteps(): Observable<T>

}
