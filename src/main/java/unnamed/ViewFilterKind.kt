package unnamed

/**
 * How a synthesis view filter came to be: the static "all accounts" tab, a default tab built from
 * the account flags, or a tab the user composed from chosen accounts.
 */
enum class ViewFilterKind {
    STATIC, DEFAULT, CUSTOM
}
