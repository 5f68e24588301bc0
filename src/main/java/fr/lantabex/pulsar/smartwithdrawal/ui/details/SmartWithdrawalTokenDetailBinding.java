package fr.lantabex.pulsar.smartwithdrawal.ui.details;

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
import unnamed.SmartWithdrawalAccountDetailsBinding;
import unnamed.RequiredViews;

/**
 * Binds the withdrawal code detail screen (Activity layout smart_withdrawal_token_detail).
 */
public final class SmartWithdrawalTokenDetailBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ContentLoadingProgressBar loadingView;
    public final NestedScrollView scrollView;
    public final TextView tokenIdText;
    public final TextView statusText;
    public final TextView validityText;
    public final TextView amountText;
    public final TextView durationText;
    public final SmartWithdrawalAccountDetailsBinding accountDetails;
    public final CardView dock;
    public final MaterialButton cancelButton;

    private SmartWithdrawalTokenDetailBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.loadingView = (ContentLoadingProgressBar) views[0];
        this.scrollView = (NestedScrollView) views[1];
        this.tokenIdText = (TextView) views[2];
        this.statusText = (TextView) views[3];
        this.validityText = (TextView) views[4];
        this.amountText = (TextView) views[5];
        this.durationText = (TextView) views[6];
        this.accountDetails = SmartWithdrawalAccountDetailsBinding.bind(views[7]);
        this.dock = (CardView) views[8];
        this.cancelButton = (MaterialButton) views[9];
    }

    public static SmartWithdrawalTokenDetailBinding bind(View rootView) {
        return new SmartWithdrawalTokenDetailBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.loadingView, unnamed.R.id.scrollView, unnamed.R.id.tokenIdText, unnamed.R.id.statusText, unnamed.R.id.validityText, unnamed.R.id.amountText, unnamed.R.id.durationText, unnamed.R.id.accountDetails, unnamed.R.id.dock, unnamed.R.id.cancelButton));
    }

    public static SmartWithdrawalTokenDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SmartWithdrawalTokenDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.smart_withdrawal_token_detail, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
