package unnamed

interface DisplayView : HomeCarouselView<DisplayPresenter> {

    fun close()

    /**
     * The message may be null, but a title is always needed.
     */
    fun showMessage(title: String, message: String?)
}
