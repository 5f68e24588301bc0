/*
 * View contract for a screen with a required title and an optional subtitle.
 */
package unnamed

interface ActionView5 : ViewPresenter<AccountSelectionView2> {
  fun showTitle(title: String)
  fun showSubtitle(subtitle: String?)
}
