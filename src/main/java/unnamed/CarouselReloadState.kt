package unnamed

/**
 * Navigation option telling the destination whether its carousel must be reloaded.
 */
class CarouselReloadState internal constructor(val shouldReloadCarousel: Boolean) : ForwardNavigationOption()
