/*
 * Onboarding step that, when the configuration enables it, emits a loading state and then a news
 * step for the first promo news item. After that it holds the stream open until emitEmpty pushes
 * OnboardingComplete. The emitter captured at that inner subscription is shared state, so
 * emitEmpty must run only after it is set, because the lateinit field is unset before. With no
 * news, the stream completes right after the loading state.
 */
package unnamed

import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoFeature
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class NewsOnboardingStep(
  private val schedulers: SchedulerProvider,
  private val configuration: AppConfiguration,
  private val promoUseCase: PromoFeatureUseCase
) : OnboardingFlowStep {
  override val id: String = "ONBOARDING_NEWS"

  private lateinit var emitter: ObservableEmitter<PrivateConstructorBase>

  companion object

  /**
   * Emits [OnboardingComplete] through the pending emitter unless it has been disposed.
   */
  fun emitEmpty() {
    // Skips the push once the subscriber has disposed the open stream.
    if (!emitter.isDisposed) {
      emitter.onNext(OnboardingComplete())
    }
  }

  // Loads the news; times out after 300 ms.
  private fun loadNews(): Observable<List<PromoItem.PromoNews>> {
    return promoUseCase.getNews(PromoFeature.News())
        .timeout(300L, TimeUnit.MILLISECONDS, schedulers.ioScheduler())
        .toObservable()
  }

  private fun getNewsStep(): Observable<PrivateConstructorBase> {
    // Only the first news item becomes a step, and the created inner stream never completes on its
    // own, so the flow waits for emitEmpty.
    return loadNews().flatMap { newsList: List<PromoItem.PromoNews> ->
      newsList.firstOrNull()?.let { item ->
        Observable.just<PrivateConstructorBase>(NewsStep(item)).concatWith(Observable.create<PrivateConstructorBase> { emitter ->
          this.emitter = emitter
        })
      } ?: Observable.empty<PrivateConstructorBase>()
    }
  }

  /**
   * defer reads the configuration flag at each subscription rather than at construction.
   */
  override fun observeState(): Observable<PrivateConstructorBase> = Observable.defer<PrivateConstructorBase> {
    if (configuration.isNewsOnboardingEnabled()) {
      Observable.concat<PrivateConstructorBase>(Observable.just(OnboardingStepLoading), getNewsStep())
    } else {
      Observable.empty<PrivateConstructorBase>()
    }
  }
}
