package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * The cards the coach notifications can be set on.
 */
interface CardNotificationRepository {
    fun getCards(): Single<List<NotificationCard>>
}
