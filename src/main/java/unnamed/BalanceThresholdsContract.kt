package unnamed

import fr.lantabex.pulsar.cards.ui.thresholds.balance.ThresholdsBalanceView

/**
 * What the balance thresholds screen asks of its presenter.
 */
interface BalanceThresholdsContract : BaseView<ThresholdsBalanceView> {

    fun loadLimits()

    fun submitLimitSettings()
}
