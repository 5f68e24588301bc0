package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * Single session key, and every SessionState member delegates to SessionState.Defaults.
 */
enum class CoachNotificationsKey : SessionState {
    COACH_NOTIFICATIONS_SUBSCRIPTIONS;

    override fun getChildId(scope: Any?): SessionState? = SessionState.Defaults.defaultChildId(this, scope)

    override fun getExpires(): Long = SessionState.Defaults.defaultExpires(this)

    override fun getScope(): CacheScope = SessionState.Defaults.defaultScope(this)

    override fun serialize(): String = SessionState.Defaults.defaultSerialize(this)
}
