package unnamed

import fr.lantabex.pulsar.appcommon.ui.navigation.NavigationManager
import io.reactivex.rxjava3.core.Completable

/**
 * Session callback of the bottom navigation: the badges of one user are cleared when the session
 * ends, so the next user starts without them.
 */
class NavigationCompletable(private val navigationManager: NavigationManager) : CompletableProvider {

    override fun prepareCompletable(): Completable =
        Completable.fromAction { navigationManager.clearNavigationBadges() }
}
