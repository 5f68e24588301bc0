package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.InfoBox;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/activity_card_fraud_alert_confirmation.xml; every public field is non-null once bind returns.
 */
public final class ActivityCardFraudAlertConfirmationBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView cardFraudAlertConfirmationScrollView;
    public final LinearLayout cardFraudAlertConfirmationCard;
    public final ImageView cardFraudAlertConfirmationCardImage;
    public final TextView cardFraudAlertConfirmationCardLabel;
    public final TextView cardFraudAlertConfirmationCardHolder;
    public final TextView cardFraudAlertConfirmationCardNumber;
    public final InfoBox cardFraudAlertConfirmationInfoBox;
    public final MaterialCardView cardFraudAlertConfirmationButtonContainer;
    public final MaterialButton cardFraudAlertConfirmationButton;
    public final ToasterLoadingProgressBar loader;

    private ActivityCardFraudAlertConfirmationBinding(FrameLayout rootView, NestedScrollView cardFraudAlertConfirmationScrollView, LinearLayout cardFraudAlertConfirmationCard, ImageView cardFraudAlertConfirmationCardImage, TextView cardFraudAlertConfirmationCardLabel, TextView cardFraudAlertConfirmationCardHolder, TextView cardFraudAlertConfirmationCardNumber, InfoBox cardFraudAlertConfirmationInfoBox, MaterialCardView cardFraudAlertConfirmationButtonContainer, MaterialButton cardFraudAlertConfirmationButton, ToasterLoadingProgressBar loader) {
        this.rootView = rootView;
        this.cardFraudAlertConfirmationScrollView = cardFraudAlertConfirmationScrollView;
        this.cardFraudAlertConfirmationCard = cardFraudAlertConfirmationCard;
        this.cardFraudAlertConfirmationCardImage = cardFraudAlertConfirmationCardImage;
        this.cardFraudAlertConfirmationCardLabel = cardFraudAlertConfirmationCardLabel;
        this.cardFraudAlertConfirmationCardHolder = cardFraudAlertConfirmationCardHolder;
        this.cardFraudAlertConfirmationCardNumber = cardFraudAlertConfirmationCardNumber;
        this.cardFraudAlertConfirmationInfoBox = cardFraudAlertConfirmationInfoBox;
        this.cardFraudAlertConfirmationButtonContainer = cardFraudAlertConfirmationButtonContainer;
        this.cardFraudAlertConfirmationButton = cardFraudAlertConfirmationButton;
        this.loader = loader;
    }

    public static ActivityCardFraudAlertConfirmationBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.cardFraudAlertConfirmationScrollView;
        NestedScrollView cardFraudAlertConfirmationScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationCard;
        LinearLayout cardFraudAlertConfirmationCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationCardImage;
        ImageView cardFraudAlertConfirmationCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationCardImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationCardLabel;
        TextView cardFraudAlertConfirmationCardLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationCardLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationCardHolder;
        TextView cardFraudAlertConfirmationCardHolder = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationCardHolder == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationCardNumber;
        TextView cardFraudAlertConfirmationCardNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationCardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationInfoBox;
        InfoBox cardFraudAlertConfirmationInfoBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationInfoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationButtonContainer;
        MaterialCardView cardFraudAlertConfirmationButtonContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationButtonContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardFraudAlertConfirmationButton;
        MaterialButton cardFraudAlertConfirmationButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudAlertConfirmationButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        ToasterLoadingProgressBar loader = (ToasterLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new ActivityCardFraudAlertConfirmationBinding((FrameLayout) rootView, cardFraudAlertConfirmationScrollView, cardFraudAlertConfirmationCard, cardFraudAlertConfirmationCardImage, cardFraudAlertConfirmationCardLabel, cardFraudAlertConfirmationCardHolder, cardFraudAlertConfirmationCardNumber, cardFraudAlertConfirmationInfoBox, cardFraudAlertConfirmationButtonContainer, cardFraudAlertConfirmationButton, loader);
    }

    public static ActivityCardFraudAlertConfirmationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCardFraudAlertConfirmationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.activity_card_fraud_alert_confirmation, parent, false);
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
