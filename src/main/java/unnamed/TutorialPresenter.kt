/*
 * Steps through an onboarding tutorial's substeps, exposed as a BehaviorSubject seeded with the
 * first step. complete advances through steps, and after the last one it hands off to
 * stepSequenceSource, which also receives restart and finish.
 */
package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation

internal class TutorialPresenter<T, Substeps : Enum<Substeps>>(
    private val stepSequenceSource: StepSequenceSource<T>,
    steps: Array<Substeps>,
    schedulerProvider: SchedulerProvider,
) : BasePresenter<kotlin.Nothing>(schedulerProvider), OnboardingNavigation<Substeps> where T : FragmentProvider {

    private val values = steps

    companion object

    private val substepsSubject = BehaviorSubject
        .create<Substeps>()
        .also { it.onNext(values[0]) }

    override fun getSteps(): BehaviorSubject<Substeps> = substepsSubject

    override fun complete() {
        // The next index is the current step's ordinal plus one. With three steps and ordinal 2
        // this gives 3, so stepSequenceSource moves on.
        val step = (substepsSubject.value?.ordinal ?: 0) + 1
        if (step < values.size) {
            substepsSubject.onNext(values[step])
        } else {
            stepSequenceSource.emitNextStep()
        }
    }

    override fun showNextStep() {
        stepSequenceSource.restart()
    }

    override fun finish(key: NavigationKey?) {
        stepSequenceSource.finish(key)
    }
}
