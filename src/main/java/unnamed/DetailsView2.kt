/*
 * View contract for promo news: banner, selection, dialog display and hiding progress.
 */
package unnamed

import unnamed.PromoItem.PromoNews

interface DetailsView2 : ViewPresenter<ActionListener> {
  fun showBanner(promo: PromoNews)
  fun onItemSelected(promo: PromoNews)
  fun showDialog(promo: PromoNews)
  fun hideProgress()

}
