package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Single session key, and every SessionState member keeps the SessionState default.
 */
enum class CoachNotificationsKey : SessionState {
    COACH_NOTIFICATIONS_SUBSCRIPTIONS;

    override fun getChildId(scope: Any?): SessionState? = super.getChildId(scope)

    override fun getExpires(): Long = super.getExpires()

    override fun getScope(): CacheScope = super.getScope()

    override fun serialize(): String = super.serialize()
}
