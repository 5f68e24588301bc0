/*
 * Data class pairing an entity code with an id, so equality compares both fields.
 */
package unnamed

data class DocumentOcrRequestIdentifier(val entityCode: String, val id: String)
