package unnamed

/**
 * Constants carry no data; each one is itself a TextSource.
 */
enum class PtopAction: TextSource {
    PTOP_SUBSCRIPTION,
    DELETE_PTOP_SUBSCRIPTION,
    PTOP_SUBSCRIPTION_CHECK,
    ;
}
