package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class LoginLayouts {
    public static final int bankSelectionFragment = unnamed.R.layout.bank_selection_fragment;
    public static final int bankSelectionIncludedLayout = unnamed.R.layout.bank_selection_included_layout;
    public static final int forgotPasswordRenewalSuccessFragment = unnamed.R.layout.forgot_password_renewal_success_fragment;
    public static final int login_securpass_fragment = unnamed.R.layout.login_securpass_fragment;
    public static final int promoNewsFragment = unnamed.R.layout.promo_news_fragment;
}
