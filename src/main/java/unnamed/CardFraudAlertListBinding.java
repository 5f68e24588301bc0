package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_fraud_alert_list.xml; every public field is non-null once bind returns.
 */
public final class CardFraudAlertListBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView errorTitle;
    public final ImageView onErrorPicto;
    public final TextView errorMessage;
    public final RecyclerView cardFraudAlertList;
    public final MaterialCardView cardFraudAlertListActionButtonContainer;
    public final LinearLayout buttonsOnSuccess;
    public final MaterialButton closeButton;
    public final MaterialButton retryButton;
    public final MaterialButton buttonOnError;
    public final ContentLoadingProgressBar stateView;

    private CardFraudAlertListBinding(FrameLayout rootView, TextView errorTitle, ImageView onErrorPicto, TextView errorMessage, RecyclerView cardFraudAlertList, MaterialCardView cardFraudAlertListActionButtonContainer, LinearLayout buttonsOnSuccess, MaterialButton closeButton, MaterialButton retryButton, MaterialButton buttonOnError, ContentLoadingProgressBar stateView) {
        this.rootView = rootView;
        this.errorTitle = errorTitle;
        this.onErrorPicto = onErrorPicto;
        this.errorMessage = errorMessage;
        this.cardFraudAlertList = cardFraudAlertList;
        this.cardFraudAlertListActionButtonContainer = cardFraudAlertListActionButtonContainer;
        this.buttonsOnSuccess = buttonsOnSuccess;
        this.closeButton = closeButton;
        this.retryButton = retryButton;
        this.buttonOnError = buttonOnError;
        this.stateView = stateView;
    }

    public static CardFraudAlertListBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.errorTitle;
        TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (errorTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.onErrorPicto;
        ImageView onErrorPicto = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (onErrorPicto == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.errorMessage;
        TextView errorMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (errorMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertList;
        RecyclerView cardFraudAlertList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertListActionButtonContainer;
        MaterialCardView cardFraudAlertListActionButtonContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertListActionButtonContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.buttonsOnSuccess;
        LinearLayout buttonsOnSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (buttonsOnSuccess == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.closeButton;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (closeButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.retryButton;
        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (retryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.buttonOnError;
        MaterialButton buttonOnError = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (buttonOnError == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.stateView;
        ContentLoadingProgressBar stateView = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (stateView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardFraudAlertListBinding((FrameLayout) rootView, errorTitle, onErrorPicto, errorMessage, cardFraudAlertList, cardFraudAlertListActionButtonContainer, buttonsOnSuccess, closeButton, retryButton, buttonOnError, stateView);
    }

    public static CardFraudAlertListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardFraudAlertListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_fraud_alert_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
