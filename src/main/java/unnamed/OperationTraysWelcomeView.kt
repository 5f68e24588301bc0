package unnamed

/**
 * Holds a ViewContract2 as its presenter and adds close().
 */
interface OperationTraysWelcomeView : PresenterHolder<ViewContract2> {

  fun close()
}
