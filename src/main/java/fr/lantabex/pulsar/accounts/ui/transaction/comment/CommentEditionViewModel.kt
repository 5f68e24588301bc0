/*
 * Backs a screen that edits the one comment attached to a single transaction, keeping the draft
 * text, the text loaded at start and a list of popular tags in mutable fields. start loads the
 * stored comment through TransactionCommentFinder and the popular tags, then publishes a
 * CommentValidationData state with shouldUpdateComment true. Text edits and the show-all click
 * change those fields and republish the state with shouldUpdateComment false. onCommentValidation
 * reloads the stored comment and picks create, delete or update from its id and the draft. It
 * emits an in-progress event before the repository call, and a success or failure event after it.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.comment

import unnamed.ModelSource
import fr.lantabex.pulsar.accountssdk.domain.repository.TagRepository
import unnamed.TransactionRepository
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import unnamed.ContentState
import unnamed.StringResources
import unnamed.SyncState
import unnamed.ThrowableError
import unnamed.Comment
import unnamed.CommentValidationData
import unnamed.DownloadStatusEvent
import kotlinx.coroutines.rx3.await
import timber.log.Timber

class CommentEditionViewModel(
    dispatcherProvider: ModelSource,
    private val transactionRepository: TransactionRepository,
    private val tagRepository: TagRepository,
    private val transactionId: Int
) : BaseViewModel(
    dispatcherProvider,
    CommentEditionState.Initial
) {

    /**
     * The draft edited by the user; until start runs, both it and originalComment are empty.
     */
    private var comment: String = ""
    private var originalComment: String = ""
    private var suggestedTags: List<String> = emptyList()
    /**
     * When false, the published tag list is cut to MAX_COMMENT_ITEMS entries and the view is told
     * more tags can be suggested.
     */
    private var showAllTags: Boolean = false

    fun onCommentChanged(comment: String) {
        this.comment = comment
        updateView(false)
    }

    fun onShowAllTagsClicked() {
        showAllTags = true
        updateView(false)
    }

    override suspend fun handleError(error: Throwable) {
        action { setState(ThrowableError(error)) }
    }

    private suspend fun loadTransactionComment(): Comment {
        return transactionRepository.getTransactionById(transactionId)
            .map(TransactionCommentFinder)
            .await()
    }

    private suspend fun loadSuggestedTags(): List<String> {
        // A failing popular-tags call is swallowed, so the screen still opens, just with no
        // suggestions.
        return try {
            tagRepository.getPopularTags()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private suspend fun createComment() {
        sendEffect(DownloadStatusEvent(StringResources.commentCreationInProgress, SyncState.IN_PROGRESS))
        transactionRepository.createTransactionComment(transactionId, comment)
        sendEffect(DownloadStatusEvent(StringResources.commentCreationSuccess, SyncState.SUCCESS))
    }

    private suspend fun deleteComment(updateCommentId: Int) {
        sendEffect(DownloadStatusEvent(StringResources.commentDeletionInProgress, SyncState.IN_PROGRESS))
        transactionRepository.deleteTransactionComment(transactionId, updateCommentId)
        sendEffect(DownloadStatusEvent(StringResources.commentDeletionSuccess, SyncState.SUCCESS))
    }

    private suspend fun updateComment(updateCommentId: Int) {
        sendEffect(DownloadStatusEvent(StringResources.commentUpdateInProgress, SyncState.IN_PROGRESS))
        transactionRepository.updateTransactionComment(transactionId, updateCommentId, comment)
        sendEffect(DownloadStatusEvent(StringResources.commentUpdateSuccess, SyncState.SUCCESS))
    }

    private fun updateView(shouldUpdateComment: Boolean) {
        action {
            // Each tag pairs its #-prefixed label with whether it still fits: with a 40-character
            // draft, tag food (4) gives 44 < 50, so true, while a 46-character draft gives 50, so
            // false.
            val suggestedTagsList = suggestedTags
                .map { tag ->
                    // a tag can only be added while the comment stays under 50 characters
                    "#$tag" to (comment.length + tag.length < 50)
                }
                .let {
                    if (!showAllTags) it.take(MAX_COMMENT_ITEMS) else it
                }
            // canValidate compares against the loaded text, so retyping the original exactly
            // disables validation again.
            setState(
                CommentValidationData(
                    comment = comment,
                    suggestedTags = suggestedTagsList,
                    shouldUpdateComment = shouldUpdateComment,
                    canValidate = comment != originalComment,
                    shouldSuggestMoreTags = !showAllTags
                )
            )
        }
    }

    fun onCommentValidation() {
        actionWithErrorHandler({
            // The branch works on the comment stored at validation time, not the one seen by
            // start.
            val transactionComment = loadTransactionComment()
            val commentId = transactionComment.id

            // Order matters: with no stored id the draft is created even when empty, and only an
            // existing comment is deleted for an empty draft.
            when {
                commentId == null -> createComment()
                comment.isEmpty() -> deleteComment(commentId)
                else -> updateComment(commentId)
            }
        }, {
            Timber.e(it)
            // Reloads the comment and repeats the same branch order to pick the matching failure
            // message.
            val transactionComment = loadTransactionComment()
            val stringRes = when {
                transactionComment.id == null -> StringResources.commentCreationFailure
                comment.isEmpty() -> StringResources.commentDeletionFailure
                else -> StringResources.commentUpdateFailure
            }

            sendEffect(DownloadStatusEvent(stringRes, SyncState.FAILURE))
        })
    }

    fun start() {
        action {
            val transactionComment = loadTransactionComment()
            comment = transactionComment.text.orEmpty()
            originalComment = transactionComment.text.orEmpty()
            suggestedTags = loadSuggestedTags()
            // Up to ten tags count as fully shown; with 12 tags the view gets the first 10 and
            // shouldSuggestMoreTags true until onShowAllTagsClicked.
            showAllTags = suggestedTags.size <= MAX_COMMENT_ITEMS
            updateView(true)
        }
    }

    companion object {
        private const val MAX_COMMENT_ITEMS = 10
    }

}
