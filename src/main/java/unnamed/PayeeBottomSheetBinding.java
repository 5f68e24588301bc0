package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds payee_bottom_sheet.xml: the new payee sheet: typed in, scanned from a RIB, or read from a file.
 */
public final class PayeeBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final MaterialButton buttonNewPayeeManual;

    @NonNull
    public final MaterialButton buttonNewPayeeScan;

    @NonNull
    public final MaterialButton buttonNewPayeeFile;

    private PayeeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull MaterialButton buttonNewPayeeManual, @NonNull MaterialButton buttonNewPayeeScan, @NonNull MaterialButton buttonNewPayeeFile) {
        this.rootView = rootView;
        this.title = title;
        this.buttonNewPayeeManual = buttonNewPayeeManual;
        this.buttonNewPayeeScan = buttonNewPayeeScan;
        this.buttonNewPayeeFile = buttonNewPayeeFile;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayeeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayeeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.payee_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayeeBottomSheetBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_new_payee_manual;
        MaterialButton buttonNewPayeeManual = ViewBindings.findChildViewById(rootView, id);
        if (buttonNewPayeeManual == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_new_payee_scan;
        MaterialButton buttonNewPayeeScan = ViewBindings.findChildViewById(rootView, id);
        if (buttonNewPayeeScan == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_new_payee_file;
        MaterialButton buttonNewPayeeFile = ViewBindings.findChildViewById(rootView, id);
        if (buttonNewPayeeFile == null) {
            return missing(rootView, id);
        }
        return new PayeeBottomSheetBinding((LinearLayout) rootView, title, buttonNewPayeeManual, buttonNewPayeeScan, buttonNewPayeeFile);
    }

    private static PayeeBottomSheetBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
