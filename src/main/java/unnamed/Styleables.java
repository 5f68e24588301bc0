package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Styleables {
    public static final int[] paginatedRecyclerView = unnamed.R.styleable.PaginatedRecyclerView;
    public static final int[] AccountButton = unnamed.R.styleable.AccountButton;
    public static final int AccountButton_title = unnamed.R.styleable.AccountButton_title;
    public static final int AccountButton_userName = unnamed.R.styleable.AccountButton_userName;
    public static final int AccountButton_bankName = unnamed.R.styleable.AccountButton_bankName;
    public static final int AccountButton_accountId = unnamed.R.styleable.AccountButton_accountId;
    public static final int AccountButton_error = unnamed.R.styleable.AccountButton_error;
    public static final int AccountButton_iconTint = unnamed.R.styleable.AccountButton_iconTint;
    public static final int AccountButton_icon = unnamed.R.styleable.AccountButton_icon;
    public static final int AccountButton_titleIcon = unnamed.R.styleable.AccountButton_titleIcon;
    public static final int[] TransferInfoBox = unnamed.R.styleable.TransferInfoBox;
    public static final int TransferInfoBox_titleInfoBox = unnamed.R.styleable.TransferInfoBox_titleInfoBox;
    public static final int TransferInfoBox_informationInfoBox = unnamed.R.styleable.TransferInfoBox_informationInfoBox;
    public static final int TransferInfoBox_imageInfoBox = unnamed.R.styleable.TransferInfoBox_imageInfoBox;
    public static final int TransferInfoBox_tintInfoBox = unnamed.R.styleable.TransferInfoBox_tintInfoBox;
    public static final int paginatedRecyclerViewThreshold = unnamed.R.styleable.PaginatedRecyclerView_loadThreshold;
}
