package unnamed

data class SearchEntry(
	private val hint: Message = StringResources.text(ResourceStrings.search_hint),
	private val requiresFocusOnStart: Boolean = true
) :
	ActionState2 {
	/**
	 * getState returns the hint, and isEnabled returns requiresFocusOnStart, which defaults to
	 * true.
	 */
	override fun getState() = hint
	override fun isEnabled() = requiresFocusOnStart
}
