package unnamed;

/**
 * The boxes of a PIN code, empty or filled.
 */
public final class CodePinDrawables {
    public static final int pinEmpty = R.drawable.code_pin_empty;
    public static final int pinFilled = R.drawable.code_pin_filled;
}
