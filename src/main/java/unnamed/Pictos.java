package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class Pictos {
    public static final int ACCOUNT = unnamed.R.drawable.account;
    public static final int ERROR = unnamed.R.drawable.error;
    public static final int EXPENSE = unnamed.R.drawable.expense;
    public static final int INCOME = unnamed.R.drawable.income;
    public static final int NOT_AVAILABLE = unnamed.R.drawable.not_available;
    public static final int balance = unnamed.R.drawable.balance;
    public static final int messagingPicto = unnamed.R.drawable.messaging_picto;
    public static final int notifications = unnamed.R.drawable.notifications;
    public static final int subscriptions = unnamed.R.drawable.subscriptions;
    public static final int topCategories = unnamed.R.drawable.top_categories;
}
