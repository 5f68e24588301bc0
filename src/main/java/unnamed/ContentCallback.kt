package unnamed

/**
 * A BaseView that is also given a BlockedReasonType through addListener.
 */
interface ContentCallback : BaseView<BlockingReasonView> {
    fun addListener(blockedReasonType: BlockedReasonType)
}
