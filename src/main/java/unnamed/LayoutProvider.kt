package unnamed

interface LayoutProvider {
	/**
	 * The information message the row shows (an ErrorDialogType, not a layout id).
	 */
	val info: ErrorDialogType
}
