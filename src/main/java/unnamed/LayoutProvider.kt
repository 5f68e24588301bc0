package unnamed

interface LayoutProvider {
	/**
	 * Implementations return an ErrorDialogType, not a layout id.
	 */
	fun getLayout(): ErrorDialogType
}
