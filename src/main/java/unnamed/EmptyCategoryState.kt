package unnamed

object EmptyCategoryState : ScreenState2() {

    /**
     * The getter builds a new text resource on every access of this shared object.
     */
    override val content: Message
        get() = StringResources.fromRes(StringResources.empty_category)
}
