/*
 * Defines an onboarding step: an id, its state stream, and an optional refresh.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable

interface OnboardingFlowStep {
    val id: String
    fun observeState(): Observable<PrivateConstructorBase>
    fun refresh() {}
}
