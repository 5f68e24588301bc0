package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the smart withdrawal contact screen (Activity layout smart_withdrawal_contact).
 */
public final class SmartWithdrawalContactBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CardView dock;
    public final MaterialButton closeButton;

    private SmartWithdrawalContactBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.dock = (CardView) views[1];
        this.closeButton = (MaterialButton) views[2];
    }

    public static SmartWithdrawalContactBinding bind(View rootView) {
        return new SmartWithdrawalContactBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.scrollView, unnamed.R.id.dock, unnamed.R.id.closeButton));
    }

    public static SmartWithdrawalContactBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalContactBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_contact, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
