package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the digital card display (layout digital_card_display); every public field is non-null once bind returns.
 */
public final class DigitalCardDisplayBinding implements ViewBinding {
    private final View rootView;

    public final LinearLayout cardDetails;

    public final TextView cardNumber;

    public final TextView expiryDate;

    public final TextView securityCode;

    public final TextView blockedMessage;

    public final Button displayButton;

    public final Button copyButton;

    public final ProgressBar progress;

    private DigitalCardDisplayBinding(@NonNull View rootView, @NonNull LinearLayout cardDetails, @NonNull TextView cardNumber, @NonNull TextView expiryDate, @NonNull TextView securityCode, @NonNull TextView blockedMessage, @NonNull Button displayButton, @NonNull Button copyButton, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.cardDetails = cardDetails;
        this.cardNumber = cardNumber;
        this.expiryDate = expiryDate;
        this.securityCode = securityCode;
        this.blockedMessage = blockedMessage;
        this.displayButton = displayButton;
        this.copyButton = copyButton;
        this.progress = progress;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DigitalCardDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DigitalCardDisplayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.digital_card_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DigitalCardDisplayBinding bind(@NonNull View rootView) {
        int id = R.id.cardDetails;
        LinearLayout cardDetails = ViewBindings.findChildViewById(rootView, id);
        if (cardDetails == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.cardNumber;
        TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
        if (cardNumber == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.expiryDate;
        TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
        if (expiryDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.securityCode;
        TextView securityCode = ViewBindings.findChildViewById(rootView, id);
        if (securityCode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.blockedMessage;
        TextView blockedMessage = ViewBindings.findChildViewById(rootView, id);
        if (blockedMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.displayButton;
        Button displayButton = ViewBindings.findChildViewById(rootView, id);
        if (displayButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.copyButton;
        Button copyButton = ViewBindings.findChildViewById(rootView, id);
        if (copyButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.progress;
        ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
        if (progress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new DigitalCardDisplayBinding(rootView, cardDetails, cardNumber, expiryDate, securityCode, blockedMessage, displayButton, copyButton, progress);
    }
}
