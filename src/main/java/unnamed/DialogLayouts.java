package unnamed;

// Layout identifiers of the bottom sheet dialogs.
public final class DialogLayouts {
    public static final int confirmDialog = unnamed.R.layout.confirm_dialog;
}
