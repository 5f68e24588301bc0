package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class OnboardingIcons {
    public static final int tutorialIcon = unnamed.R.drawable.onboarding_tutorial_icon;
}
