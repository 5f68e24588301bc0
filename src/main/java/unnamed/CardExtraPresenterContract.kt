/*
 * Contract whose one call shows a message together with a BenefitCategory.
 */
package unnamed

interface CardExtraPresenterContract : BaseView<CardExtraView> {

    fun showMessage(
        fraudCenterInfo: BenefitCategory,
        message: String,
    )
}
