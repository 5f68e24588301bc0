package unnamed

/**
 * Implemented by views driven by PeriodPresenter. Its only callback is onPeriodChanged.
 */
interface PeriodView : PresenterHolder<PeriodPresenter> {

    /**
     * Déclenché lorsqu'une nouvelle période est choisie.
     *
     * @param previousPeriod Ancienne période sélectionnée
     * @param nextPeriod Nouvelle période sélectionnée
     */
    fun onPeriodChanged(previousPeriod: UiPeriod, nextPeriod: UiPeriod)
}
