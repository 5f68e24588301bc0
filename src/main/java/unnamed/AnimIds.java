package unnamed;

/**
 * Screen transition of the SecurPass validation.
 */
public final class AnimIds {
    public static final int screenTransition = R.anim.screen_transition;
}
