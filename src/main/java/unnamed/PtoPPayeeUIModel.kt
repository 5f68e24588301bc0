/*
 * Mutable payee name and phone number, both defaulting to empty.
 */
package unnamed

data class PtoPPayeeUIModel(var name: String = "", var phoneNumber: String = "")
