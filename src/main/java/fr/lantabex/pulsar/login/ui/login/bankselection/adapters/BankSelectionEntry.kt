package fr.lantabex.pulsar.login.ui.login.bankselection.adapters

import unnamed.HasText
import unnamed.HasTitle
import unnamed.Message

/** Rows of the bank selection list: the title, a section header, or a bank to pick. */
sealed class BankSelectionEntry {
    data class Headline(override val title: Message) : BankSelectionEntry(), HasTitle
    data class Header(val title: Message) : BankSelectionEntry(), HasText {
        override val text: Message get() = title
    }
    data class Bank(val id: String, val name: String, var isSelected: Boolean) : BankSelectionEntry()
}
