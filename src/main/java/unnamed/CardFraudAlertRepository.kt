package unnamed

import io.reactivex.rxjava3.core.Completable

/**
 * The card fraud alerts of the session: at logout the cards reported during the session are
 * forgotten, so the next user's card menus start without them.
 */
class CardFraudAlertRepository(private val fraudAlertManager: FraudAlertManager) : CompletableProvider {

    override fun prepareCompletable(): Completable = Completable.fromAction { fraudAlertManager.clearCardIds() }
}
