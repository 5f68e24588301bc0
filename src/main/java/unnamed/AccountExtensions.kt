package unnamed

/**
 * Returns 1 when every account is checked, 2 when only some are checked and 0 when none is.
 */
fun List<AccountChoiceAccount>.classifyAccounts(): Int =
    when {
        /* Every item is checked */
        all { chooseAccountItem ->
            chooseAccountItem.isChecked
        } -> 1

        /* Only some items are checked */
        any { chooseAccountItem ->
            chooseAccountItem.isChecked
        } -> 2

        /* No item is checked */
        else -> 0
    }

/**
 * Throws IllegalStateException; the Nothing type lets callers use it as an expression.
 */
fun failNotPfmAccount(): kotlin.Nothing =
    error("Shall be a PFM account")
