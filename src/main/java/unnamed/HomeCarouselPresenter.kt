/*
 * Builds the home carousel's item list from the users stored in the session manager, and passes
 * login start and login reset requests on to the login use case.
 */
package unnamed

import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem
import fr.lantabex.pulsar.sdk.domain.model.UserParameters

class HomeCarouselPresenter(scheduler: SchedulerProvider,
                            private val loginUseCase: LoginUseCase,
                            private val config: AppConfiguration,
                            private val loginUserManager: UserSessionManager
): BasePresenter<HomeCarouselView>(scheduler), DisplayView {

    override fun showMessage(user: String, message: String?) {
        view.clear()
        loginUseCase.startLoginForUser(user, message)
    }

    override fun start(){
        super.start()

        // The list is a title item first, then one user item per stored user in the session
        // manager's order, then an add item, so with no users it holds just the two fixed items.
        val items = mutableListOf<CarouselItem>()
        items.add(CarouselItem.TitleItem())
        items.addAll(loginUserManager.allUsers.map { user: UserParameters ->
            CarouselItem.UserItem(user, config)
        })
        items.add(CarouselItem.AddItem())

        view.setItems(items)
    }

    override fun close() {
        loginUseCase.resetLoginState()
    }

}
