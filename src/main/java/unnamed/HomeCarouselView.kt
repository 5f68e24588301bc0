package unnamed

import fr.lantabex.pulsar.login.ui.home.main.carousel.CarouselItem

/**
 * [HomeView] qui affiche un [Carousel].
 */
interface HomeCarouselView : PresenterHolder<DisplayView> {

    /**
     * Supprime les slides du [Carousel].
     */
    fun clear()

    /**
     * Rempli le [Carousel] avec les [slides] reçues.
     */
    fun setItems(slides: List<CarouselItem>)
}
