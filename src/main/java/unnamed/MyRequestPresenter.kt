package unnamed

/**
 * Presenter of the my-requests tab.
 */
interface MyRequestPresenter : BaseView<MyRequestView>
