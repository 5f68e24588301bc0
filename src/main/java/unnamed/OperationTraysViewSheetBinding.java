package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the operation actions bottom sheet (layout operation_trays_view_sheet): validate, delete, cancel.
 */
public final class OperationTraysViewSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton validateButton;
    public final MaterialButton deleteButton;
    public final MaterialButton cancelButton;

    private OperationTraysViewSheetBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.validateButton = (MaterialButton) views[0];
        this.deleteButton = (MaterialButton) views[1];
        this.cancelButton = (MaterialButton) views[2];
    }

    public static OperationTraysViewSheetBinding bind(View rootView) {
        return new OperationTraysViewSheetBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.validateButton, unnamed.R.id.deleteButton, unnamed.R.id.cancelButton));
    }

    public static OperationTraysViewSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view_sheet, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
