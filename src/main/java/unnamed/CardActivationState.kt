/*
 * UI result holding an in-progress flag and an Int subtitle label.
 */
package unnamed

data class CardActivationState(
    val isInProgress: Boolean,
    val subtitleLabel: Int,
) : UiResult
