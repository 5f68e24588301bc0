/*
 * View contract that shows a product type message and toggles loading.
 */
package unnamed

interface ProductTypeView : PresenterHolder<EmailOtpPresenterContract> {
  fun showProductType(productType: Message)

  fun showLoading()

  fun hideLoading()
}
