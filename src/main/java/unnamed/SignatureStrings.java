package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class SignatureStrings {
    public static final int alreadySignedMessage = unnamed.R.string.alreadySignedMessage;
    public static final int alreadySignedTitle = unnamed.R.string.alreadySignedTitle;
    public static final int authFailedMessage = unnamed.R.string.authFailedMessage;
    public static final int authFailedTitle = unnamed.R.string.authFailedTitle;
    public static final int canceledMessage = unnamed.R.string.canceledMessage;
    public static final int canceledTitle = unnamed.R.string.canceledTitle;
    public static final int confirmMessage = unnamed.R.string.confirmMessage;
    public static final int confirmTitle = unnamed.R.string.confirmTitle;
    public static final int cosignataireEnCoursMessage = unnamed.R.string.cosignataireEnCoursMessage;
    public static final int cosignataireEnCoursTitle = unnamed.R.string.cosignataireEnCoursTitle;
    public static final int eligibleWaitDocText = unnamed.R.string.eligibleWaitDocText;
    public static final int genericErrorMessage = unnamed.R.string.genericErrorMessage;
    public static final int genericErrorTitle = unnamed.R.string.genericErrorTitle;
    public static final int ineligibleText = unnamed.R.string.ineligibleText;
    public static final int nonHabiliteMessage = unnamed.R.string.nonHabiliteMessage;
    public static final int nonHabiliteTitle = unnamed.R.string.nonHabiliteTitle;
    public static final int soonMessage = unnamed.R.string.soonMessage;
    public static final int soonTitle = unnamed.R.string.soonTitle;
    public static final int timeoutMessage = unnamed.R.string.timeoutMessage;
    public static final int timeoutTitle = unnamed.R.string.timeoutTitle;
    public static final int waitCosignerText = unnamed.R.string.waitCosignerText;
    public static final int waitDocAndCosignerText = unnamed.R.string.waitDocAndCosignerText;
    public static final int waitDocText = unnamed.R.string.waitDocText;
    public static final int wrongNumberMessage = unnamed.R.string.wrongNumberMessage;
    public static final int wrongNumberTitle = unnamed.R.string.wrongNumberTitle;
}
