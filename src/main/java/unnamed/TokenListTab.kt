/*
 * Two token list tabs, each holding a string resource title.
 */
package unnamed

import androidx.annotation.StringRes

internal enum class TokenListTab(@StringRes val title: Int) {
    PENDING_TOKENS(Strings.pendingTokensTitle),
    HISTORY_TOKENS(Strings.historyTokensTitle)
}
