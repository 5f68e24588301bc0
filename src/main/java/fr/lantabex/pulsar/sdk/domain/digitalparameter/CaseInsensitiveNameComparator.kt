/*
 * Orders banks by name alphabetically, ignoring letter case, e.g. "alpha" before "Beta".
 */
package fr.lantabex.pulsar.sdk.domain.digitalparameter

import unnamed.Bank

class CaseInsensitiveNameComparator : Comparator<Bank> {

    override fun compare(
        o1: Bank,
        o2: Bank
    ) = compareValues(
        o1.name.lowercase(),
        o2.name.lowercase()
    )
}
