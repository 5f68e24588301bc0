package unnamed;

/**
 * The action buttons layout.
 */
public final class ActionButtonsLayouts {
    public static final int actionButtons = R.layout.action_buttons;
}
