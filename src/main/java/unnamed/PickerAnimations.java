package unnamed;

/**
 * Fragment transitions of the document picker.
 */
public final class PickerAnimations {
    public static final int enter = R.anim.enter;
    public static final int exit = R.anim.exit;
    public static final int popEnter = R.anim.pop_enter;
    public static final int popExit = R.anim.pop_exit;
}
