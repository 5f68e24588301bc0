package unnamed

import io.reactivex.rxjava3.subjects.BehaviorSubject
import fr.lantabex.pulsar.appcommon.ui.onboarding.OnboardingNavigation

internal class TutorialPresenter<T, Substeps : Enum<Substeps>>(
    private val tutorial: StepSequenceSource<T>,
    private val values: Array<Substeps>,
    scheduler: SchedulerProvider,
) : BasePresenter<Any>(scheduler), OnboardingNavigation<Substeps> where T : TutorialStep {

    companion object

    /**
     * Starts on the first substep, so an empty values array makes creation throw.
     */
    private val substepsSubject = BehaviorSubject
        .create<Substeps>()
        .also { it.onNext(values[0]) }

    override val steps: BehaviorSubject<Substeps>
        get() = substepsSubject

    override fun complete() {
        // Uses the enum ordinal as an index into values. With three substeps, ordinal 1 shows
        // values[2], and ordinal 2 hands over to the next tutorial step.
        val step = (substepsSubject.value?.ordinal ?: 0) + 1
        if (step < values.size) {
            steps.onNext(values[step])
        } else {
            tutorial.emitNextStep()
        }
    }

    override fun showNextStep() {
        tutorial.restart()
    }

    override fun finish(key: NavigationKey?) {
        tutorial.finishWith(key)
    }
}
