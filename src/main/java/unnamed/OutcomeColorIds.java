package unnamed;

/**
 * Colour of the expenses in the coach balance chart.
 */
public final class OutcomeColorIds {
    public static final int coach_balance_red_lighter = unnamed.R.color.coach_balance_red_lighter;
}
