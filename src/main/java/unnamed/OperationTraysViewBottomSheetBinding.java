package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the operations actions bottom sheet (layout operation_trays_view_bottom_sheet): validate, reject, cancel.
 */
public final class OperationTraysViewBottomSheetBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton validateButton;
    public final MaterialButton rejectButton;
    public final MaterialButton cancelButton;

    private OperationTraysViewBottomSheetBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.validateButton = (MaterialButton) views[0];
        this.rejectButton = (MaterialButton) views[1];
        this.cancelButton = (MaterialButton) views[2];
    }

    public static OperationTraysViewBottomSheetBinding bind(View rootView) {
        return new OperationTraysViewBottomSheetBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.validateButton, unnamed.R.id.rejectButton, unnamed.R.id.cancelButton));
    }

    public static OperationTraysViewBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view_bottom_sheet, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
