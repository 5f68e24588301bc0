/*
 * UI result carrying comment text, suggested tags each paired with a flag, and three flags.
 */
package unnamed

data class Data(
    val comment: String,
    val suggestedTags: List<Pair<String, Boolean>>,
    val shouldUpdateComment: Boolean,
    val canValidate: Boolean,
    val shouldSuggestMoreTags: Boolean
) : UiResult
