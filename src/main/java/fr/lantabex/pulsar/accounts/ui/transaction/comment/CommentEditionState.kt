package fr.lantabex.pulsar.accounts.ui.transaction.comment

import unnamed.UiResult

/**
 * States of the comment edition screen besides its content (CommentValidationData).
 */
sealed interface CommentEditionState : UiResult {
    /** Before the transaction's comment is loaded. */
    object Initial : CommentEditionState
}
