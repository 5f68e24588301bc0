/*
 * Models a person's civil status with enum-typed coded fields, and builds one from a
 * PhysicalPersonCivilStatusBapi. The secondary constructor copies plain fields straight across. It
 * resolves sex, civility, legal capacity and birth country through the private extensions below,
 * each taking the first enum value whose code matches.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import fr.lantabex.pulsar.comm.bapi.model.physicalperson.PhysicalPersonCivilStatusBapi
import fr.lantabex.pulsar.ui.widget.country.Country

/**
 * Defaults apply only when an argument is omitted, so a nullable string passed as null stays null.
 * The fields with no default, including the non-null birthCountry, must always be supplied.
 */
data class CivilStatusEntity(
    val useName: String? = "",
    val firstName: String? = "",
    val familyName: String? = "",
    val sex: CivilStatusSex?,
    val civility: CivilStatusCivility?,
    val birthDate: String? = "",
    val birthLocality: CivilStatusBirthLocality?,
    val birthDepartment: CivilStatusBirthDepartment?,
    val birthCountry: Country,
    val politicallyExposedPerson: Boolean? = false,
    val politicallyExposedCode: CivilStatusPoliticallyExposedCode?,
    val nationality: CivilStatusNationality?,
    val frenchTaxResident: Boolean? = false,
    val legalCapacity: CivilStatusLegalCapacity?,
    val relationType: CivilStatusRelationType?,
    val bankNetworkMembership: CivilStatusBankNetworkMembership?,
    val digitalizeIndicator: Boolean? = false,
    val deathDate: String? = "",
) {
    /**
     * Strings are copied as given, so a null source or field yields null rather than the empty
     * default, while the three flags fall back to false. Six enum fields are always null here.
     * With a null source, the sex, civility and legal capacity lookups compare against a null code
     * and throw NoSuchElementException.
     */
    constructor(civilStatusBapi: PhysicalPersonCivilStatusBapi?) : this(
        useName = civilStatusBapi?.useName,
        firstName = civilStatusBapi?.firstName,
        familyName = civilStatusBapi?.familyName,
        sex = civilStatusBapi.getSex(),
        civility = civilStatusBapi.getCivility(),
        birthDate = civilStatusBapi?.birthDate,
        birthLocality = null,
        birthDepartment = null,
        birthCountry = civilStatusBapi.getBirthCountry(),
        politicallyExposedPerson = civilStatusBapi?.politicallyExposedPerson ?: false,
        politicallyExposedCode = null,
        nationality = null,
        frenchTaxResident = civilStatusBapi?.frenchTaxResident ?: false,
        legalCapacity = civilStatusBapi.getLegalCapacity(),
        relationType = null,
        bankNetworkMembership = null,
        digitalizeIndicator = civilStatusBapi?.digitalizeIndicator ?: false,
        deathDate = civilStatusBapi?.deathDate
    )
}

// Country codes are compared in lower case; throws NoSuchElementException when nothing matches.
private fun PhysicalPersonCivilStatusBapi?.getBirthCountry(): Country =
    Country.values().first { it.countryCode == this?.birthCountry?.code?.lowercase() }

// Throws NoSuchElementException when no civility has the given code.
private fun PhysicalPersonCivilStatusBapi?.getCivility(): CivilStatusCivility =
    CivilStatusCivility.values().first { it.code == this?.civility?.code }

// Throws NoSuchElementException when no legal capacity has the given code.
private fun PhysicalPersonCivilStatusBapi?.getLegalCapacity(): CivilStatusLegalCapacity =
    CivilStatusLegalCapacity.values().first { it.code == this?.legalCapacity?.code }

// Throws NoSuchElementException when no sex has the given code.
private fun PhysicalPersonCivilStatusBapi?.getSex(): CivilStatusSex =
    CivilStatusSex.values().first { it.code == this?.sex?.code }
