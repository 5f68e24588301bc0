package unnamed;

/**
 * Resource ids under the names the code reads them by.
 */
public final class AnimRes {
    public static final int backwardIn = unnamed.R.anim.backward_in;
    public static final int backwardOut = unnamed.R.anim.backward_out;
    public static final int forwardIn = unnamed.R.anim.forward_in;
    public static final int forwardOut = unnamed.R.anim.forward_out;
}
