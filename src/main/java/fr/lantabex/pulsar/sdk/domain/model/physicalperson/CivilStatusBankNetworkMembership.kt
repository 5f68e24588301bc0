/*
 * Enumerates bank network membership values, each pairing a code string with a TextKeys resource
 * for its display text.
 */
package fr.lantabex.pulsar.sdk.domain.model.physicalperson

import unnamed.TextKeys

/**
 * Every entry has a distinct code, so a lookup by code finds at most one match.
 */
enum class CivilStatusBankNetworkMembership(val code: String, val textResource: Int) {
    MEMBERSHIP_O("0", TextKeys.bankNetworkMembership0),
    MEMBERSHIP_1("1", TextKeys.bankNetworkMembership1),
    MEMBERSHIP_2("2", TextKeys.bankNetworkMembership2),
    MEMBERSHIP_3("3", TextKeys.bankNetworkMembership3),
    MEMBERSHIP_4("4", TextKeys.bankNetworkMembership4),
    MEMBERSHIP_5("5", TextKeys.bankNetworkMembership5),
    MEMBERSHIP_6("6", TextKeys.bankNetworkMembership6),
    MEMBERSHIP_AUTRE ("Z", TextKeys.bankNetworkMembershipOther)
}
