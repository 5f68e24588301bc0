package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginDrawables {
    public static final int cardIllustration = unnamed.R.drawable.card_illustration;
    public static final int defaultBackground = unnamed.R.drawable.default_background;
    public static final int emvCodeImage = unnamed.R.drawable.emv_code_image;
    public static final int emvResponseImage = unnamed.R.drawable.emv_response_image;
    public static final int emvResponseImageFirst = unnamed.R.drawable.emv_response_image_first;
    public static final int emvResponseImageSecond = unnamed.R.drawable.emv_response_image_second;
    public static final int icAddAccount = unnamed.R.drawable.ic_add_account;
    public static final int icAddFirstAccount = unnamed.R.drawable.ic_add_first_account;
    public static final int icHide = unnamed.R.drawable.ic_hide;
    public static final int icShow = unnamed.R.drawable.ic_show;
    public static final int updateIllustration = unnamed.R.drawable.update_illustration;
}
