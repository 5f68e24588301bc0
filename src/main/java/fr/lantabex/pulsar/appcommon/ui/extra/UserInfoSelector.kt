package fr.lantabex.pulsar.appcommon.ui.extra

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Retourne les infos utilisateur sans tenir compte de l'indicateur associé.
 */
object UserInfoSelector : BiFunction<UserInfo, Boolean, UserInfo> {

    /**
     * Returns t1 unchanged; the boolean t2 is deliberately ignored.
     */
    override fun apply(t1: UserInfo, t2: Boolean): UserInfo = t1
}
