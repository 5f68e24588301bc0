package unnamed;

/**
 * Menus of the SDK screens.
 */
public final class SdkMenus {
    public static final int onboardingContainer = R.menu.onboarding_container;
}
