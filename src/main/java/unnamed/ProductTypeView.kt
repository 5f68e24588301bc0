package unnamed

/**
 * Screen shows a product type and can show or hide loading.
 */
interface ProductTypeView : PresenterHolder<FormView4> {
  fun showProductType(productType: AbstractUtilityHolder)

  fun showLoading()

  fun hideLoading()
}
