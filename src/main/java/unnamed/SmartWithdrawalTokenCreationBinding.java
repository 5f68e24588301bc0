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
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the withdrawal code creation screen (Activity layout smart_withdrawal_token_creation).
 */
public final class SmartWithdrawalTokenCreationBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loader;
    public final NestedScrollView scrollView;
    public final SmartWithdrawalAccountCardBinding accountDetails;
    public final SmartWithdrawalAmountBinding tokenAmountLayout;
    public final MaterialButton amountsButton;
    public final MaterialButton validateAmountButton;
    public final TextView dateView;
    public final MaterialButton datesButton;
    public final CardView dock;
    public final MaterialButton continueButton;

    private SmartWithdrawalTokenCreationBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loader = (ContentLoadingProgressBar) views[0];
        this.scrollView = (NestedScrollView) views[1];
        this.accountDetails = SmartWithdrawalAccountCardBinding.bind(views[2]);
        this.tokenAmountLayout = SmartWithdrawalAmountBinding.bind(views[3]);
        this.amountsButton = (MaterialButton) views[4];
        this.validateAmountButton = (MaterialButton) views[5];
        this.dateView = (TextView) views[6];
        this.datesButton = (MaterialButton) views[7];
        this.dock = (CardView) views[8];
        this.continueButton = (MaterialButton) views[9];
    }

    public static SmartWithdrawalTokenCreationBinding bind(View rootView) {
        return new SmartWithdrawalTokenCreationBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loader, unnamed.R.id.scrollView, unnamed.R.id.accountDetails, unnamed.R.id.tokenAmountLayout, unnamed.R.id.amountsButton, unnamed.R.id.validateAmountButton, unnamed.R.id.dateView, unnamed.R.id.datesButton, unnamed.R.id.dock, unnamed.R.id.continueButton));
    }

    public static SmartWithdrawalTokenCreationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalTokenCreationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_token_creation, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
