/*
 * Drives the maintenance screen shown during login. On start, a blocking critical message is shown
 * alone; otherwise the visible messages are listed under a header. Either view callback ends in
 * the default authentication flow.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.service.MaintenanceMessageEntity

internal class MaintenanceMessagesPresenter(
  scheduler: SchedulerProvider,
  private val loginUseCase: LoginUseCase,
  private val maintenanceMessages: MaintenanceMessages
  ) : SecurPassView, BasePresenter<ItemsView>(scheduler) {

    /**
    * Lifecycle method
    */
    override fun start() {
        // Blocking messages take precedence, so the visible list is not shown in that case.
        if (maintenanceMessages.hasBlockingMessages()) {
            showMessage(maintenanceMessages.criticalMessage)
        } else {
            showMessages(maintenanceMessages.visibleMessages)
        }
    }

    /**
    * Acknowledges the messages, then continues the login
    */
    override fun showProgress() {
        val messageIds = maintenanceMessages.messageIds
        maintenanceMessages.acknowledge(messageIds)
        loginUseCase.startDefaultAuth()
    }

    /**
    * Continues the login without acknowledging the messages
    */
    override fun hideProgress() {
        loginUseCase.startDefaultAuth()
    }

    /**
    * Show a critical message
    */
    private fun showMessage(message: MaintenanceMessageEntity) {
        view.showSelectedItem(MaintenanceMessage(message))
    }

    /**
    * Show multiple messages
    */
    private fun showMessages(messages: List<MaintenanceMessageEntity>) {
        // When messages should not be shown, the screen is skipped and authentication starts at
        // once.
        if (maintenanceMessages.shouldShowMessages()) {
            val items = mutableListOf<MaintenanceListItem>()
            items += MaintenanceListItem.Header(LoginStrings.maintenance_messages_header)

            // The header always comes first, so an empty messages list still yields a header-only
            // list.
            items += messages
              .map { MaintenanceListItem.Message(MaintenanceMessage(it)) }

            view.showItems(items)
        } else {
            loginUseCase.startDefaultAuth()
        }
    }
}
