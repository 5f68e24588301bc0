/*
 * Profile kinds with an optional title string; NONE has no title and holds null.
 */
package unnamed

enum class ProfileLabelType( val title: Int? = null) {
    PRIVATE(R.string.profile_private),
    PRO(R.string.profile_pro),
    NONE()
}
