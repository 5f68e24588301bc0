/*
 * With JvmOverloads Java callers get a no-argument constructor that defaults title to the
 * suggestion title resource.
 */
package unnamed

data class MakeSuggestion @JvmOverloads constructor(
    val title: Int = SuggestionStrings.makeSuggestionTitle,
)
