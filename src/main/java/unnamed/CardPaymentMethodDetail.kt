package unnamed

data class CardPaymentMethodDetail(
    override val title: AbstractUtilityHolder,
    override val subtext: AbstractUtilityHolder,
    val navigationKey: NavigationKey
) : MenuEntry(), CallHeader {

    /**
     * Output labels subtext as detail.
     */
    override fun toString(): String =
        "CardPaymentMethodDetail(title=$title, detail=$subtext, navigationKey=$navigationKey)"
}
