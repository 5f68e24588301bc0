package unnamed

/**
 * The comment screen as the view model last built it. suggestedTags pairs each "#tag" with whether
 * it can still be added.
 */
data class CommentValidationData(
    val comment: String,
    val suggestedTags: List<Pair<String, Boolean>>,
    val shouldUpdateComment: Boolean,
    val canValidate: Boolean,
    val shouldSuggestMoreTags: Boolean
) : UiResult
