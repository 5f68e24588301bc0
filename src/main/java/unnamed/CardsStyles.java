package unnamed;

/**
 * The cards screens' themes under the names the code reads them by.
 */
public final class CardsStyles {
    public static final int visaBenefitsTheme = unnamed.R.style.Theme_Cards_VisaBenefits;
}
