package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the Paylib conditions screen (layout transfer_pto_p_condition): its confirm button.
 */
public final class TransferPtoPConditionBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButton confirmButton;

    private TransferPtoPConditionBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.confirmButton = (MaterialButton) views[0];
    }

    public static TransferPtoPConditionBinding bind(View rootView) {
        return new TransferPtoPConditionBinding((LinearLayout) rootView, RequiredViews.find(rootView,
                unnamed.R.id.confirm_button));
    }

    public static TransferPtoPConditionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransferPtoPConditionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.transfer_pto_p_condition, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
