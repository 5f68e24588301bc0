/*
 * Jackson-bound body that pairs an accountIds string with an isDisabled flag. Both are non-null,
 * so a null or missing value makes construction fail.
 */
package fr.lantabex.pulsar.comm.meniga.model.account

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.meniga.resources.MenigaResource

data class AccountIsDisabledUpdateMeniga @JsonCreator constructor(
    @JsonProperty("accountIds")
    val accountIds: String,
    @JsonProperty("isDisabled")
    val isDisabled: Boolean
) : MenigaResource
