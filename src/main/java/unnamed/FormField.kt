package unnamed

/**
 * Not sealed, so types outside this file may also implement FormField.
 */
interface FormField {
    data class Bank(val bankName: String, val bankIcon: Int?, val formDescription: Message) : FormField
    data class Date(val name: String, val displayName: String) : FormField
    data class DropDown(val name: String, val displayName: String, val dropDownValues: List<Pair<String, String>>) : FormField
    data class Input(val name: String, val displayName: String) : FormField
    data class Password(val name: String, val displayName: String) : FormField
    data class Validate(val isAllowed: Boolean) : FormField
    data class WarningMessage(val errorMessage: Message) : FormField
}
