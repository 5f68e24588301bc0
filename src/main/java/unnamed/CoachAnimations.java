package unnamed;

/**
 * Animations of the coach screens under the names the code reads them by.
 */
public final class CoachAnimations {
    public static final int layout_transactions = unnamed.R.anim.list_layout_animation;
}
