/*
 * Read-only contract for an account shown in a list: text fields, identifier and display flags.
 */
package unnamed

interface DisplayableAccount {
    fun getLabel(): String
    fun getNumber(): String
    fun isHidden(): Boolean
    fun getDescription(): String
    fun isEditable(): Boolean
    fun isSelected(): Boolean
    fun getIdentifier(): String
}
