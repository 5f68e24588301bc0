package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds transfer_bottom_sheet.xml: the new transfer sheet of the history: a transfer, a P2P transfer, or close.
 */
public final class TransferBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton addTransferButton;

    @NonNull
    public final MaterialButton buttonNewTransferPaylib;

    @NonNull
    public final MaterialButton dismissButton;

    private TransferBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addTransferButton, @NonNull MaterialButton buttonNewTransferPaylib, @NonNull MaterialButton dismissButton) {
        this.rootView = rootView;
        this.addTransferButton = addTransferButton;
        this.buttonNewTransferPaylib = buttonNewTransferPaylib;
        this.dismissButton = dismissButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferBottomSheetBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.add_transfer_button;
        MaterialButton addTransferButton = ViewBindings.findChildViewById(rootView, id);
        if (addTransferButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_new_transfer_paylib;
        MaterialButton buttonNewTransferPaylib = ViewBindings.findChildViewById(rootView, id);
        if (buttonNewTransferPaylib == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dismiss_button;
        MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
        if (dismissButton == null) {
            return missing(rootView, id);
        }
        return new TransferBottomSheetBinding((LinearLayout) rootView, addTransferButton, buttonNewTransferPaylib, dismissButton);
    }

    private static TransferBottomSheetBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
