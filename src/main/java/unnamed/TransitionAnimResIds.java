package unnamed;

/**
 * Transitions between the SecurPass PIN steps.
 */
public final class TransitionAnimResIds {
    public static final int enter_step = R.anim.forward_in;
    public static final int exit_step = R.anim.forward_out;
    public static final int enter_success = R.anim.enter;
    public static final int no_anim = R.anim.no_animation;
}
