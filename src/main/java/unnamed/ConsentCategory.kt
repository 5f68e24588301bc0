/*
 * Lists three consent categories, exposed as session state values.
 */
package unnamed

internal enum class ConsentCategory : SessionState {
    USER,
    FUNCTIONAL_PREFERENCES,
    USER_CAPACITY;
}
