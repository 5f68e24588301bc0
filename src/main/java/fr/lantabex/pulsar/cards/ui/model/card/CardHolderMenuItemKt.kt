/*
 * Finds a holder type from its code, or returns null when none matches.
 */
@file:JvmName("CardHolderMenuItemKt")

package fr.lantabex.pulsar.cards.ui.model.card

fun getTypeByCode(code: String) = CardHolderMenuItem.values().firstOrNull { it.code == code }
