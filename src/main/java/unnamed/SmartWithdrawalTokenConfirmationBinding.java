package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the withdrawal confirmation screen (Activity layout smart_withdrawal_token_confirmation).
 */
public final class SmartWithdrawalTokenConfirmationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar stateView;
    public final NestedScrollView scrollView;
    public final SmartWithdrawalHolderCardBinding accountCard;
    public final SmartWithdrawalSummaryBinding summary;
    public final CardView dock;
    public final MaterialButton confirmButton;

    private SmartWithdrawalTokenConfirmationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.stateView = (ContentLoadingProgressBar) views[0];
        this.scrollView = (NestedScrollView) views[1];
        this.accountCard = SmartWithdrawalHolderCardBinding.bind(views[2]);
        this.summary = SmartWithdrawalSummaryBinding.bind(views[3]);
        this.dock = (CardView) views[4];
        this.confirmButton = (MaterialButton) views[5];
    }

    public static SmartWithdrawalTokenConfirmationBinding bind(View rootView) {
        return new SmartWithdrawalTokenConfirmationBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.stateView, unnamed.R.id.scrollView, unnamed.R.id.accountCard, unnamed.R.id.summary, unnamed.R.id.dock, unnamed.R.id.confirmButton));
    }

    public static SmartWithdrawalTokenConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalTokenConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_token_confirmation, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
