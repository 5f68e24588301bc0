package fr.lantabex.pulsar.accounts.ui.transaction.comment

import unnamed.Comment
import unnamed.Transaction2
import io.reactivex.rxjava3.functions.Function

// Picks the first comment having an id and a non-empty text, or an empty comment if there is none
internal object TransactionCommentFinder : Function<Transaction2, Comment> {
    override fun apply(transaction: Transaction2): Comment {
        // Comments lacking an id or text are skipped. The (null, null) fallback makes validation
        // create a new comment.
        return transaction.comments.find { it.id != null && !it.text.isNullOrEmpty() }
            ?: Comment(null, null)
    }
}
