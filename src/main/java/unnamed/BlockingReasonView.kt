package unnamed

/**
 * The blocking reason choice screen; the presenter only receives the chosen reason.
 */
interface BlockingReasonView : PresenterHolder<BlockingReasonPresenterContract>
