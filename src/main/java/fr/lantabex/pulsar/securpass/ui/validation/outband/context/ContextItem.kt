/*
 * Row kinds of the operation detail list; the fragment maps each kind to its own adapter item.
 */
package fr.lantabex.pulsar.securpass.ui.validation.outband.context

sealed interface ContextItem {

	data class Title(val title: String) : ContextItem

	data class Infobox(val label: String, val value: String) : ContextItem

	object EmptyItem : ContextItem

	data class Text(val label: String, val value: String) : ContextItem
}
