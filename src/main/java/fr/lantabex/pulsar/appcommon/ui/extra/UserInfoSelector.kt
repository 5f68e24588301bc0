package fr.lantabex.pulsar.appcommon.ui.extra

import fr.lantabex.pulsar.sdk.domain.model.UserInfo
import unnamed.hc0

/**
 * Retourne les infos utilisateur sans tenir compte de l'indicateur associé.
 */
object UserInfoSelector : hc0<UserInfo, Boolean, UserInfo> {

    /**
     * Returns t1 unchanged; the boolean t2 is deliberately ignored.
     */
    override fun apply(t1: UserInfo, t2: Boolean): UserInfo = t1
}
