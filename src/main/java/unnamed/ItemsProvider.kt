package unnamed

/**
 * This contract puts no limits on the order or size of the returned list.
 */
interface ItemsProvider : BaseView<PresenterHolder<ItemsProvider>> {

    fun getItems(): List<TutorialButtonModel>

}

/**
 * The green coach onboarding pages' provider that `factoryOf(::ItemsProvider)` registers.
 */
fun ItemsProvider(scheduler: SchedulerProvider): ItemsProvider =
    fr.lantabex.pulsar.greencoach.ui.onboarding.OnBoardingPagesPresenter(scheduler)
