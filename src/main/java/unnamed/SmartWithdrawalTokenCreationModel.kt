/*
 * Inputs for creating a withdrawal token: required account, plus optional amount, withdrawal date
 * and secret code.
 */
package unnamed

import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.IdentifierWapi
import fr.lantabex.pulsar.sdkblue.datasource.wapi.model.ValueUnitWapi

data class SmartWithdrawalTokenCreationModel(
    val account: IdentifierWapi,
    val amount: ValueUnitWapi?,
    val dateWithdrawal: String?,
    val secretCode: String?,
)
