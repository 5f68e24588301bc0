package unnamed;

/**
 * Colour of the incomes in the coach balance chart.
 */
public final class IncomeColorIds {
    public static final int coach_balance_green = unnamed.R.color.coach_balance_green;
}
