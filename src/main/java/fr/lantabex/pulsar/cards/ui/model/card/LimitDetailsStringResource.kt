/*
 * Pairs each global, national, international and network kind of payment or withdrawal limit with
 * the string resource id of its title, exposed as the message property.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import unnamed.R

enum class LimitDetailsStringResource(val message: Int) {
    //Payments
    GLOBAL_PAYMENT(R.string.global_payment_title),
    NATIONAL_PAYMENT(R.string.national_payment_title),
    INTERNATIONAL_PAYMENT(R.string.international_payment_title),

    //Withdrawals
    GLOBAL_WITHDRAWAL(R.string.global_withdrawal_title),
    OWN_NETWORK_WITHDRAWAL(R.string.own_network_withdrawal_title),
    NATIONAL_PARTNERS_WITHDRAWAL(R.string.national_partenars_withdrawal_title),
    INTERNATIONAL_WITHDRAWAL(R.string.international_withdrawal_title)
}
