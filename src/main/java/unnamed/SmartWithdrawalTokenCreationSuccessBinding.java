package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the withdrawal code created screen (Activity layout smart_withdrawal_token_creation_success).
 */
public final class SmartWithdrawalTokenCreationSuccessBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView amountText;
    public final TextView senderNameText;
    public final TextView validityText;
    public final CardView dock;
    public final MaterialButton doneButton;

    private SmartWithdrawalTokenCreationSuccessBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.amountText = (TextView) views[1];
        this.senderNameText = (TextView) views[2];
        this.validityText = (TextView) views[3];
        this.dock = (CardView) views[4];
        this.doneButton = (MaterialButton) views[5];
    }

    public static SmartWithdrawalTokenCreationSuccessBinding bind(View rootView) {
        return new SmartWithdrawalTokenCreationSuccessBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.scrollView, unnamed.R.id.amountText, unnamed.R.id.senderNameText, unnamed.R.id.validityText, unnamed.R.id.dock, unnamed.R.id.doneButton));
    }

    public static SmartWithdrawalTokenCreationSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalTokenCreationSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_token_creation_success, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
