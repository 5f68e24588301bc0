package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the action buttons of an operation detail (layout operation_trays_view_detail_actions): delete, validate, relaunch and unblock.
 */
public final class OperationTraysViewDetailActionsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton deleteButton;
    public final MaterialButton validateButton;
    public final MaterialButton relaunchButton;
    public final MaterialButton unblockButton;

    private OperationTraysViewDetailActionsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.deleteButton = (MaterialButton) views[0];
        this.validateButton = (MaterialButton) views[1];
        this.relaunchButton = (MaterialButton) views[2];
        this.unblockButton = (MaterialButton) views[3];
    }

    public static OperationTraysViewDetailActionsBinding bind(View rootView) {
        return new OperationTraysViewDetailActionsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.deleteButton, unnamed.R.id.validateButton, unnamed.R.id.relaunchButton, unnamed.R.id.unblockButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
