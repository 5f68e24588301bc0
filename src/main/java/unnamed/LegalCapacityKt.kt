/*
 * Checks on a nullable CivilStatus that compare legalCapacity, as an Int, with
 * CivilStatusLegalCapacity ordinals. A null status or capacity gives false.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.physicalperson.CivilStatusLegalCapacity

fun CivilStatus?.isAdultOrEmancipated() =
    this?.legalCapacity?.run {
        // Only these two ordinals match.
        toInt() == CivilStatusLegalCapacity.MAJOR_7.ordinal || toInt() == CivilStatusLegalCapacity.MINOR_1.ordinal
    } ?: false

fun CivilStatus?.isAdult() =
    this?.legalCapacity?.run {
        // Any ordinal from MAJOR_7's upward passes.
        toInt() >= CivilStatusLegalCapacity.MAJOR_7.ordinal
    } ?: false
