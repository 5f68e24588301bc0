package unnamed

/**
 * A BaseView that is also given an OppositionReason through addListener.
 */
interface ContentCallback : BaseView<BlockingReasonView> {
    fun addListener(blockedReasonType: OppositionReason)
}
