package unnamed

/**
 * A BaseView that is also given a BlockedReasonType through addListener.
 */
interface ContentCallback : BaseView<Any> {
    fun addListener(blockedReasonType: BlockedReasonType)
}
