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
 * Binds the smart withdrawal activated screen (Activity layout smart_withdrawal_activated).
 */
public final class SmartWithdrawalActivatedBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final CardView dock;
    public final MaterialButton withdrawButton;

    private SmartWithdrawalActivatedBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.dock = (CardView) views[1];
        this.withdrawButton = (MaterialButton) views[2];
    }

    public static SmartWithdrawalActivatedBinding bind(View rootView) {
        return new SmartWithdrawalActivatedBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.scrollView, unnamed.R.id.dock, unnamed.R.id.withdrawButton));
    }

    public static SmartWithdrawalActivatedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalActivatedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_activated, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
