package unnamed

/**
 * Screen shows a product type and can show or hide loading.
 */
interface ProductTypeView : PresenterHolder<FormView4> {
  fun showProductType(productType: Message)

  fun showLoading()

  fun hideLoading()
}
