package unnamed

/**
 * What the fraud declaration screen asks of its presenter: contest the operations, or leave.
 */
interface ContestationActions : BaseView<AmountView> {

    fun onContestClicked()

    fun onDismiss()
}
