/*
 * A view showing ItemsView content that can also show or hide progress.
 */
package unnamed

interface SecurPassView : BaseView<ItemsView> {
  fun showProgress()
  fun hideProgress()
}
