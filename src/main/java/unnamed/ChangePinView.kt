package unnamed

/**
 * Implemented by the change-PIN screen, driven by ChangePinPresenterContract. Its only callback is
 * onPeriodChanged.
 */
interface ChangePinView : PresenterHolder<ChangePinPresenterContract> {

    /**
     * Déclenché lorsqu'une nouvelle étape du changement de code est atteinte.
     *
     * @param currentState Nouvelle étape
     * @param previousState Étape précédente
     */
    fun onPeriodChanged(currentState: PinStep, previousState: PinStep)

    /** Leaves the change-PIN flow (the screen animates out first). */
    fun onFinishProcess()
}
