/*
 * Maps each status to a code string; ERROR has a null code.
 */
package unnamed

enum class ResponseStatus2(val code: String?) {
    OK("OK"),
    TIME_LIMIT("DELAI"),
    ERROR(null);

}
