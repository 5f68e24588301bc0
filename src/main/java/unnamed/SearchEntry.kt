package unnamed

data class SearchEntry(
	private val hint: Message = StringResources.text(ResourceStrings.search_hint),
	private val requiresFocusOnStart: Boolean = true
) :
	ActionStateProvider {
	/**
	 * state is the hint, and isEnabled is requiresFocusOnStart, which defaults to
	 * true.
	 */
	override val state get() = hint
	override val isEnabled get() = requiresFocusOnStart
}
