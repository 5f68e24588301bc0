package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class PluralIds {
    public static final int ATTEMPTS = unnamed.R.plurals.ATTEMPTS;
    public static final int RELATIONS = unnamed.R.plurals.RELATIONS;
    public static final int WRONG_ATTEMPTS = unnamed.R.plurals.WRONG_ATTEMPTS;
    public static final int remainingCharacters = unnamed.R.plurals.remainingCharacters;
    public static final int secretCodeCountdown = unnamed.R.plurals.secretCodeCountdown;
    public static final int thresholdsRemainingChanges = unnamed.R.plurals.thresholdsRemainingChanges;
    public static final int thresholds_period = unnamed.R.plurals.thresholds_period;
    public static final int transactions = unnamed.R.plurals.transactions;
}
