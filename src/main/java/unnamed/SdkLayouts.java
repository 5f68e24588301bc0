package unnamed;

/**
 * Layouts of the SDK screens.
 */
public final class SdkLayouts {
    public static final int onboardingContainerFragment = R.layout.onboarding_container_fragment;
}
