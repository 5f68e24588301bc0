package unnamed

/**
 * Navigation option telling the destination whether its carousel must be reloaded.
 */
class EndStep internal constructor(val shouldReloadCarousel: Boolean) : ProcedureStep()
