package unnamed

/**
 * The fields of a bank's login form; sealed, so the screen's item mapping covers every kind.
 */
sealed interface FormField {
    data class Bank(val bankName: String, val bankIcon: Int?, val formDescription: Message) : FormField
    data class Date(val name: String, val displayName: String) : FormField
    data class DropDown(val name: String, val displayName: String, val dropDownValues: List<Pair<String, String>>) : FormField
    data class Input(val name: String, val displayName: String) : FormField
    data class Password(val name: String, val displayName: String) : FormField
    data class Validate(val isAllowed: Boolean) : FormField
    data class WarningMessage(val errorMessage: Message) : FormField
}
