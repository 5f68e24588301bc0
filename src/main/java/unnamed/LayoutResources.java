package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LayoutResources {
    public static final int accountsChoice = unnamed.R.layout.accounts_choice;
    public static final int aggregation_bank_configuration_fragment = unnamed.R.layout.aggregation_bank_configuration_fragment;
    public static final int dialKeyItem = unnamed.R.layout.dial_key_item;
    public static final int periodSelectionFragment = unnamed.R.layout.period_selection_fragment;
}
