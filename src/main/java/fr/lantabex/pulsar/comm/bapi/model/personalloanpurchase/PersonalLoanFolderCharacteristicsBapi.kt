/*
 * Folder characteristics block of a personal loan synthesis view: the folder id and the loan type,
 * both mapped by Jackson under their own property names.
 */
package fr.lantabex.pulsar.comm.bapi.model.personalloanpurchase

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

data class PersonalLoanFolderCharacteristicsBapi
/**
 * Either key may be absent, and that field then stays null.
 */
@JsonCreator constructor(
    @JsonProperty("personalLoanFolderId")
    @get:JsonProperty("personalLoanFolderId")
    val personalLoanFolderId: IdBapi? = null,

    @JsonProperty("personalLoanType")
    @get:JsonProperty("personalLoanType")
    val personalLoanType: ShortTypologyBapi? = null
) : HalSingleResource()
