/*
 * A UiResult carrying an error message text; equality compares only that message.
 */
package unnamed

data class ToasterError(
    val exceptionMessage: String,
) : UiResult
