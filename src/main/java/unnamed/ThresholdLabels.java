package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class ThresholdLabels {
    public static final int CHOICE_ACCOUNT = unnamed.R.string.CHOICE_ACCOUNT;
    public static final int EMPTY = unnamed.R.string.EMPTY;
    public static final int EMPTY_AMOUNT = unnamed.R.string.EMPTY_AMOUNT;
    public static final int ERROR = unnamed.R.string.ERROR;
    public static final int EXPENSE_LABEL = unnamed.R.string.EXPENSE_LABEL;
    public static final int EXPENSE_NAV = unnamed.R.string.EXPENSE_NAV;
    public static final int INCOME_LABEL = unnamed.R.string.INCOME_LABEL;
    public static final int INCOME_NAV = unnamed.R.string.INCOME_NAV;
    public static final int LOADING_PERIOD = unnamed.R.string.LOADING_PERIOD;
    public static final int MAX = unnamed.R.string.MAX;
    public static final int MIN = unnamed.R.string.MIN;
    public static final int NOT_AVAILABLE = unnamed.R.string.NOT_AVAILABLE;
    public static final int NOT_AVAILABLE_HANDLING = unnamed.R.string.NOT_AVAILABLE_HANDLING;
    public static final int NO_ACCOUNT_PERIOD = unnamed.R.string.NO_ACCOUNT_PERIOD;
    public static final int NO_DATA = unnamed.R.string.NO_DATA;
    public static final int NO_DATA_PERIOD = unnamed.R.string.NO_DATA_PERIOD;
    public static final int NO_VALUE = unnamed.R.string.NO_VALUE;
    public static final int PERIOD = unnamed.R.string.PERIOD;
    public static final int PERIOD_FORMAT = unnamed.R.string.PERIOD_FORMAT;
    public static final int PRIMARY_BUTTON = unnamed.R.string.PRIMARY_BUTTON;
    public static final int SECONDARY_BUTTON = unnamed.R.string.SECONDARY_BUTTON;
    public static final int TOTAL_BALANCE = unnamed.R.string.TOTAL_BALANCE;
    public static final int UNAVAILABLE = unnamed.R.string.UNAVAILABLE;
    public static final int accountsChoiceTitle = unnamed.R.string.accountsChoiceTitle;
    public static final int accountsChoiceValidationTitle = unnamed.R.string.accountsChoiceValidationTitle;
    public static final int accountsTitle = unnamed.R.string.accountsTitle;
    public static final int balanceTitle = unnamed.R.string.balanceTitle;
    public static final int below = unnamed.R.string.below;
    public static final int cardPaymentLabel = unnamed.R.string.cardPaymentLabel;
    public static final int cardsChoiceHeader = unnamed.R.string.cardsChoiceHeader;
    public static final int cashLabel = unnamed.R.string.cashLabel;
    public static final int checkLabel = unnamed.R.string.checkLabel;
    public static final int debitLabel = unnamed.R.string.debitLabel;
    public static final int deletionFailed = unnamed.R.string.deletionFailed;
    public static final int deletionInProgress = unnamed.R.string.deletionInProgress;
    public static final int email = unnamed.R.string.email;
    public static final int emptyAmount = unnamed.R.string.emptyAmount;
    public static final int emptyMessage = unnamed.R.string.emptyMessage;
    public static final int errorMessage = unnamed.R.string.errorMessage;
    public static final int itemLabel = unnamed.R.string.itemLabel;
    public static final int loadingAmount = unnamed.R.string.loadingAmount;
    public static final int noTransactionText = unnamed.R.string.noTransactionText;
    public static final int notAvailableMessage = unnamed.R.string.notAvailableMessage;
    public static final int notificationsTitle = unnamed.R.string.notificationsTitle;
    public static final int over = unnamed.R.string.over;
    public static final int periodRange = unnamed.R.string.periodRange;
    public static final int periodWithoutAmount = unnamed.R.string.periodWithoutAmount;
    public static final int pushMobile = unnamed.R.string.pushMobile;
    public static final int recurrenceAlways = unnamed.R.string.recurrenceAlways;
    public static final int recurrenceOnce = unnamed.R.string.recurrenceOnce;
    public static final int saveChoiceError = unnamed.R.string.saveChoiceError;
    public static final int saveChoiceInProgress = unnamed.R.string.saveChoiceInProgress;
    public static final int savingFailed = unnamed.R.string.savingFailed;
    public static final int savingInProgress = unnamed.R.string.savingInProgress;
    public static final int selectedAccountsLabel = unnamed.R.string.selectedAccountsLabel;
    public static final int simpleUpdateError = unnamed.R.string.simpleUpdateError;
    public static final int sms = unnamed.R.string.sms;
    public static final int subscriptionsTitle = unnamed.R.string.subscriptionsTitle;
    public static final int topCategoriesTitle = unnamed.R.string.topCategoriesTitle;
    public static final int transferLabel = unnamed.R.string.transferLabel;
    public static final int updateError = unnamed.R.string.updateError;
    public static final int validateChoiceLabel = unnamed.R.string.validateChoiceLabel;
}
