package unnamed

import fr.lantabex.pulsar.cards.ui.model.card.LimitProfile

/**
 * One row of a thresholds list: the payment and withdrawal amounts shown, the row's section, the
 * profile it selects, and whether it is checked.
 */
data class ThresholdsModel(
    val payment: String = "",
    val withdrawal: String = "",
    val status: ThresholdSection = ThresholdSection.NEW_THRESHOLDS,
    val limitProfile: LimitProfile = LimitProfile(),
    var isChecked: Boolean = false,
    var isCompanion: Boolean = false
)
