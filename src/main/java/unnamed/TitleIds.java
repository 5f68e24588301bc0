package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class TitleIds {
    public static final int coachMain = unnamed.R.string.coachMain;
    public static final int thresholdsIncrease = unnamed.R.string.thresholdsIncrease;
}
