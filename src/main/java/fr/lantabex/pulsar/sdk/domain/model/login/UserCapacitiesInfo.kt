/*
 * Reduces a user capacity payload to one classification code and answers subscription-category
 * questions by exact comparison against fixed codes.
 */
package fr.lantabex.pulsar.sdk.domain.model.login

import fr.lantabex.pulsar.comm.bapi.model.user.UserCapacitiesBapi

data class UserCapacitiesInfo(
    val userClassificationTypeCode: String
) {

    /**
     * Any null link in the capacity chain yields an empty code, so every predicate then returns
     * false.
     */
    constructor(userCapacitiesBapi: UserCapacitiesBapi) : this(
        userClassificationTypeCode = userCapacitiesBapi.userCapacity?.userClassificationType?.code ?: ""
    )

    fun isIndividualEnterprise() = userClassificationTypeCode == "EI_ABO_PRO"

    fun isIndividualEnterpriseInDoubleSubscription() = userClassificationTypeCode == "EI_DA_PRO"

    fun isIndividualEnterpriseInDoubleSubscriptionPart() =
        userClassificationTypeCode == "EI_DA_PART"

    fun isProtectedPerson() =
        userClassificationTypeCode == "PP_ABO_PART" || userClassificationTypeCode == "CR_ABO_PART"

}
