package unnamed

/**
 * Option d'affichage portant sur le module Comptes.
 */
enum class AccountDisplayOption (private val paramKey: String?): Titled {

    /**
     * Affichage du encours des cartes.
     */
    OUTSTANDING_CARD_AMOUNT_DISPLAY("Account/OutstandingCardAmountDisplay"),

    /**
     * Affichage du sticker Pro.
     */
    DISPLAY_PRO_STICKER("Account/DisplayProSticker"),

    /**
     * Affichage du sticker Part.
     */
    DISPLAY_PART_STICKER("Account/DisplayPartSticker"),

    /**
     * Affichage des opérations à venir.
     */
    UPCOMING("Account/Upcoming");

    override val title: String?
        get() = paramKey
}
