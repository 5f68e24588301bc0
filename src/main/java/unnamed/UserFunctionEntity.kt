/*
 * A service code plus three flags, where the defaults give UNKNOWN with every flag true.
 */
package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.UserFunctionServiceCode

data class UserFunctionEntity(
    val serviceCode: UserFunctionServiceCode = UserFunctionServiceCode.UNKNOWN,
    val activation: Boolean = true,
    val deactivation: Boolean = true,
    val availability: Boolean = true
)
