/*
 * View type that adds nothing to its loadable parent interface.
 */
package unnamed

interface ProductListView : LoadableView2<TransferSummaryView> {

}
