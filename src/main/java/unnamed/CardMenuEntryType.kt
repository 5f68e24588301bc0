package unnamed

/**
 * Représente le type de clé d'entrée du menu des actions d'une carte.
 *
 */
public enum class CardMenuEntryType: AlertFlag {
    /**
     * This is the only value; it serves as the AlertFlag key for the card menu's extra entry.
     */
    CARD_EXTRA_MENU_ENTRY
}
