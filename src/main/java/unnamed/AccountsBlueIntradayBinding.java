package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the intraday summary screen (layout accounts_blue_intraday): the shimmering summary (date, accounts, balances and their placeholders), the recorded and in-process operations cards, the refresh and settings actions and the error.
 */
public final class AccountsBlueIntradayBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ShimmeringFrameLayout accountsBlueAdVSbSkeletonTitle;
    public final TextView intradayDate;
    public final View intradayDateShimmering;
    public final TextView intradayAccountsLabel;
    public final View intradayAccountsLabelShimmering;
    public final TextView intradayAccountingDateValue;
    public final View intradayAccountingDateShimmering;
    public final TextView intradayValueDateValue;
    public final View intradayValueDateShimmering;
    public final CardView intradayRecordedOperationsCard;
    public final TextView intradayRecordedOperationsContent;
    public final View intradayRecordedOperationsContentShimmering;
    public final ImageView intradayRecordedOperationsArrow;
    public final CardView intradayInProcessOperationsCard;
    public final TextView intradayInProcessOperationsContent;
    public final View intradayInProcessOperationsContentShimmering;
    public final ImageView intradayInProcessOperationsArrow;
    public final View accountsBlueAdVSepLoading;
    public final View accountsBlueAdVSepAccountDetails;
    public final ContentLoadingProgressBar intradayError;

    private AccountsBlueIntradayBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.accountsBlueAdVSbSkeletonTitle = (ShimmeringFrameLayout) views[0];
        this.intradayDate = (TextView) views[1];
        this.intradayDateShimmering = views[2];
        this.intradayAccountsLabel = (TextView) views[3];
        this.intradayAccountsLabelShimmering = views[4];
        this.intradayAccountingDateValue = (TextView) views[5];
        this.intradayAccountingDateShimmering = views[6];
        this.intradayValueDateValue = (TextView) views[7];
        this.intradayValueDateShimmering = views[8];
        this.intradayRecordedOperationsCard = (CardView) views[9];
        this.intradayRecordedOperationsContent = (TextView) views[10];
        this.intradayRecordedOperationsContentShimmering = views[11];
        this.intradayRecordedOperationsArrow = (ImageView) views[12];
        this.intradayInProcessOperationsCard = (CardView) views[13];
        this.intradayInProcessOperationsContent = (TextView) views[14];
        this.intradayInProcessOperationsContentShimmering = views[15];
        this.intradayInProcessOperationsArrow = (ImageView) views[16];
        this.accountsBlueAdVSepLoading = views[17];
        this.accountsBlueAdVSepAccountDetails = views[18];
        this.intradayError = (ContentLoadingProgressBar) views[19];
    }

    public static AccountsBlueIntradayBinding bind(View rootView) {
        return new AccountsBlueIntradayBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.accountsBlueAdVSbSkeletonTitle, unnamed.R.id.intradayDate, unnamed.R.id.intradayDateShimmering, unnamed.R.id.intradayAccountsLabel, unnamed.R.id.intradayAccountsLabelShimmering, unnamed.R.id.intradayAccountingDateValue, unnamed.R.id.intradayAccountingDateShimmering, unnamed.R.id.intradayValueDateValue, unnamed.R.id.intradayValueDateShimmering, unnamed.R.id.intradayRecordedOperationsCard, unnamed.R.id.intradayRecordedOperationsContent, unnamed.R.id.intradayRecordedOperationsContentShimmering, unnamed.R.id.intradayRecordedOperationsArrow, unnamed.R.id.intradayInProcessOperationsCard, unnamed.R.id.intradayInProcessOperationsContent, unnamed.R.id.intradayInProcessOperationsContentShimmering, unnamed.R.id.intradayInProcessOperationsArrow, unnamed.R.id.accountsBlueAdVSepLoading, unnamed.R.id.accountsBlueAdVSepAccountDetails, unnamed.R.id.intradayError));
    }

    public static AccountsBlueIntradayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountsBlueIntradayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.accounts_blue_intraday, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
