package unnamed;

/**
 * Layouts of the profile interstitials.
 */
public final class LayoutResIds {
    public static final int emailMobileInterstitialFragment = R.layout.email_mobile_interstitial_fragment;
}
