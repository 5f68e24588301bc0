/*
 * Holds an offer type and a selected category, and turns each load call into a repository request.
 * Each loader first resolves the effective type from the stored type and the pager item, then
 * delegates; the category loader also needs a selected category with a title. Call the setters
 * before loading when the defaults are not wanted.
 */
package unnamed

import io.reactivex.rxjava3.core.Single

/**
 * View model for offers
 *
 * @property offersRepository The offers repository
 */
class OffersViewModel(
    private val offersRepository: OffersRepository
) {
    /**
     * Starts as PART and changes only through setOfferType; the loaders never write the resolved
     * type back.
     */
    private var offerType: ContractCategory2 = ContractCategory2.PART // Default offer type
    private var selectedCategory: OfferCategory? = null

    /**
     * Load offers
     *
     * @param subscriptionManagementViewPagerItem The launched item
     * @return The offers list
     */
    fun loadOffers(subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem): Single<OffersEntity> {
        val finalOfferType = getOfferType(offerType, subscriptionManagementViewPagerItem)
        return offersRepository.getSingleOffers(finalOfferType)
    }

    /**
     * Load offers by type
     *
     * @param subscriptionManagementViewPagerItem The launched item
     * @return The offers list
     */
    fun loadOffersByType(subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem): Single<OffersEntity> {
        val finalOfferType = getOfferType(offerType, subscriptionManagementViewPagerItem)
        return offersRepository.getOffersWithCards(finalOfferType)
    }

    /**
     * Needs setSelectedCategory to have stored a category with a non-null title; otherwise it
     * throws IllegalStateException at once rather than returning a failing Single.
     */
    fun loadCategoryOffers(subscriptionManagementViewPagerItem: SubscriptionManagementViewPagerItem): Single<OfferDetailCategory> {
        val finalOfferType = getOfferType(offerType, subscriptionManagementViewPagerItem)
        
        if (selectedCategory == null || selectedCategory?.title == null) {
            throw IllegalStateException("A category must be selected")
        }
        return offersRepository.getOffersDetailCategory(
            selectedCategory?.title!!,
            finalOfferType
        )
    }

    /**
     * The parameter shadows the field. For example, stored PRO with OFFERS_PART gives PART, stored
     * PART with OFFERS_PRO gives PRO, and any other item keeps the stored type.
     */
    private fun getOfferType(offerType: ContractCategory2, item: SubscriptionManagementViewPagerItem): ContractCategory2 {
        var finalOfferType = offerType
        when (item) {
            SubscriptionManagementViewPagerItem.OFFERS_PART -> {
                finalOfferType = ContractCategory2.PART
            }
            SubscriptionManagementViewPagerItem.OFFERS_PRO -> {
                // Only PART is raised to PRO, so a stored type other than PART survives
                // OFFERS_PRO.
                if (finalOfferType == ContractCategory2.PART) {
                    finalOfferType = ContractCategory2.PRO
                }
            }
            else -> Unit
        }

        return finalOfferType
    }

    fun getOfferType(): ContractCategory2 = offerType

    fun setOfferType(offerType: ContractCategory2) {
        this.offerType = offerType
    }

    fun getSelectedCategory(): OfferCategory? = selectedCategory

    fun setSelectedCategory(category: OfferCategory?) {
        selectedCategory = category
    }
}
