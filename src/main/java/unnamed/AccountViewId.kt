/*
 * Wraps an account view id as session state, printed as AccountView(id=…).
 */
package unnamed

data class AccountViewId(val id: String) : SessionState {
    override fun toString(): String = "AccountView(id=$id)"
}
