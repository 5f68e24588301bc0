/*
 * Presenter contract bound to ItemsView4, adding nothing to ViewPresenter.
 */
package unnamed

interface LegalPresenterContract : ViewPresenter<ItemsView4>
