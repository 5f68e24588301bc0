package unnamed

import fr.lantabex.pulsar.promo.domain.usecase.PromoFeatureUseCase
import fr.lantabex.pulsar.promo.domain.usecase.PromoRequest
import java.util.concurrent.TimeUnit

class NewsOnboardingStep(
  private val schedulers: SchedulerProvider,
  private val configuration: AppConfiguration,
  private val promoUseCase: PromoFeatureUseCase
) : Refreshable5 {
  override val id: String = "ONBOARDING_NEWS"

  /**
   * Assigned only once a news step is subscribed. Calling emitEmpty before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var emitter: ay5<ViewState>

  companion object

  /**
   * Emits [OnboardingComplete] through the pending emitter unless it has been disposed.
   */
  fun emitEmpty() {
    if (!emitter.d()) {
      emitter.c(OnboardingComplete())
    }
  }

  // Loads the news; times out after 300 ms.
  private fun loadNews(): vx5<List<PromoItem.PromoNews>> {
    return promoUseCase.getNews(PromoRequest.News())
        .I(300L, TimeUnit.MILLISECONDS, schedulers.io())
        .L()
  }

  private fun getNewsStep(): vx5<ViewState> {
    // Only the first news item becomes a step. The source that follows stores its emitter so
    // emitEmpty can later push OnboardingComplete.
    return loadNews().T { newsList: List<PromoItem.PromoNews> ->
      newsList.firstOrNull()?.let { item ->
        vx5.l0<ViewState>(NewsStep(item)).s(vx5.v<ViewState> { emitter ->
          this.emitter = emitter
        })
      } ?: vx5.M<ViewState>()
    }
  }

  /**
   * The feature flag is read inside the lambda. When enabled, the loading state comes before the
   * news step.
   */
  override fun observeState(): vx5<ViewState> = vx5.y<ViewState> {
    if (configuration.isNewsOnboardingEnabled()) {
      vx5.k<ViewState>(vx5.l0(LoadingState3), getNewsStep())
    } else {
      vx5.M<ViewState>()
    }
  }
}
