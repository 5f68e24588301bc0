package unnamed

/**
 * Told by PagerBottomSheet of each settled state and of the sheet's position while it moves.
 */
interface BottomSheetCallback {
    fun onStateChanged(newState: BottomSheetState)

    /** offset: 0 expanded, 1 collapsed, above 1 on the way to hidden. */
    fun onSlide(offset: Float)
}
