/*
 * Holds a person's civil status as a JSON-mapped record: names, sex, civility, birth and death
 * details, nationality, tax residence, legal capacity and several coded attributes. Each property
 * carries the same key on the constructor parameter and on the getter, so reading and writing JSON
 * use one name. Coded attributes are ShortTypologyBapi values, while the dates stay as raw strings
 * that this class never parses or checks.
 */
package fr.lantabex.pulsar.comm.bapi.model.physicalperson

import com.fasterxml.jackson.annotation.JsonProperty
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalSingleResource

/**
 * Built in Kotlin without arguments, the text fields start as empty strings, but the typology and
 * boolean fields start as null, so an unset name is "" rather than null. The generated equals,
 * hashCode and copy cover only these constructor properties, not any state inherited from
 * HalSingleResource.
 */
data class PhysicalPersonCivilStatusBapi(
    @JsonProperty("useName")
    @get:JsonProperty("useName")
    val useName: String? = "",
    @JsonProperty("firstName")
    @get:JsonProperty("firstName")
    val firstName: String? = "",
    @JsonProperty("familyName")
    @get:JsonProperty("familyName")
    val familyName: String? = "",
    @JsonProperty("sex")
    @get:JsonProperty("sex")
    val sex: ShortTypologyBapi? = null,
    @JsonProperty("civility")
    @get:JsonProperty("civility")
    val civility: ShortTypologyBapi? = null,
    @JsonProperty("birthDate")
    @get:JsonProperty("birthDate")
    val birthDate: String? = "",
    @JsonProperty("birthLocality")
    @get:JsonProperty("birthLocality")
    val birthLocality: ShortTypologyBapi? = null,
    @JsonProperty("birthDepartment")
    @get:JsonProperty("birthDepartment")
    val birthDepartment: ShortTypologyBapi? = null,
    @JsonProperty("birthCountry")
    @get:JsonProperty("birthCountry")
    val birthCountry: ShortTypologyBapi? = null,
    @JsonProperty("politicallyExposedPerson")
    @get:JsonProperty("politicallyExposedPerson")
    val politicallyExposedPerson: Boolean? = null,
    @JsonProperty("politicallyExposedCode")
    @get:JsonProperty("politicallyExposedCode")
    val politicallyExposedCode: ShortTypologyBapi? = null,
    @JsonProperty("nationality")
    @get:JsonProperty("nationality")
    val nationality: ShortTypologyBapi? = null,
    @JsonProperty("frenchTaxResident")
    @get:JsonProperty("frenchTaxResident")
    val frenchTaxResident: Boolean? = null,
    @JsonProperty("legalCapacity")
    @get:JsonProperty("legalCapacity")
    val legalCapacity: ShortTypologyBapi? = null,
    @JsonProperty("relationType")
    @get:JsonProperty("relationType")
    val relationType: ShortTypologyBapi? = null,
    @JsonProperty("bankNetworkMembership")
    @get:JsonProperty("bankNetworkMembership")
    val bankNetworkMembership: ShortTypologyBapi? = null,
    @JsonProperty("digitalizeIndicator")
    @get:JsonProperty("digitalizeIndicator")
    val digitalizeIndicator: Boolean? = null,
    @JsonProperty("deathDate")
    @get:JsonProperty("deathDate")
    val deathDate: String? = ""
) : HalSingleResource()
