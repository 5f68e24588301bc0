package unnamed

/**
 * A BaseView that is also given an OppositionReason through addListener.
 */
interface BlockingReasonPresenterContract : BaseView<BlockingReasonView> {
    fun addListener(blockedReasonType: OppositionReason)
}
