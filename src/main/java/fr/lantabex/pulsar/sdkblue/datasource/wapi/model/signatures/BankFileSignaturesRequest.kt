/*
 * Carries the list of bank-file signature entries, serialized under "idsDossiersBancaires"; each
 * entry writes its own identifier key.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.signatures

import com.fasterxml.jackson.annotation.JsonProperty

import fr.lantabex.pulsar.comm.bapi.resources.HalResource

class BankFileSignaturesRequest(
    @JsonProperty("idsDossiersBancaires") @get:JsonProperty("idsDossiersBancaires")
    var signatureDossiersBancaires: List<BankFileSignatures>
) : HalResource()
