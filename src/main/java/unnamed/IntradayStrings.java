package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class IntradayStrings {
    public static final int lastAccountsTitle = unnamed.R.string.intraday_last_accounts_title;
    public static final int otherAccountsTitle = unnamed.R.string.intraday_other_accounts_title;
    public static final int defaultAccountsLabel = unnamed.R.string.intraday_default_accounts_label;
    public static final int operationsCountText = unnamed.R.string.intraday_operations_count_text;
    public static final int COUNT_FORMAT = unnamed.R.string.intraday_settings_account_number;
    public static final int k = unnamed.R.string.intraday_settings_accounts;
    public static final int title = unnamed.R.string.intraday_no_other_account;
    public static final int pulsar_default_operation_account_empty = unnamed.R.string.pulsar_default_operation_account_empty;
    public static final int pulsar_default_operation_account_loading = unnamed.R.string.pulsar_default_operation_account_loading;
    public static final int pulsar_default_operation_account_search_hint = unnamed.R.string.pulsar_default_operation_account_search_hint;
    public static final int pulsar_default_operation_channel_empty = unnamed.R.string.pulsar_default_operation_channel_empty;
}
