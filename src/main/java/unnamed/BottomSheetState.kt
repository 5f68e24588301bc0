package unnamed

/**
 * Valeurs qui définissent l'état du Bottom sheet.
 */
enum class BottomSheetState {
    /**
     * Etat lorsque le Bottom sheet est affiché/étendu.
     */
    STATE_EXPANDED,

    /**
     * Etat lorsque le Bottom sheet est réduit.
     */
    STATE_COLLAPSED,

    /**
     * Etat lorsque le Bottom sheet est déplacé.
     */
    STATE_DRAGGING,

    /**
     * Etat lorsque le Bottom sheet est caché.
     */
    STATE_HIDDEN
}
