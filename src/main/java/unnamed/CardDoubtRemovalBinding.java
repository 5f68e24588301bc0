package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_doubt_removal.xml; every public field is non-null once bind returns.
 */
public final class CardDoubtRemovalBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.ImageView statusIcon;
    public final android.widget.ImageView cardImage;
    public final android.widget.LinearLayout doubtRemovalCard;
    public final android.widget.TextView cardNumber;
    public final android.widget.TextView holderName;
    public final android.widget.TextView productLabel;
    public final android.widget.TextView titleDoubtRemoval;
    public final android.widget.TextView descriptionDoubtRemoval;
    public final fr.lantabex.pulsar.ui.widget.InfoBox infoBox;
    public final com.google.android.material.card.MaterialCardView doubtRemovalChoice;
    public final com.google.android.material.button.MaterialButton callButton;
    public final com.google.android.material.button.MaterialButton doubtRemovalLater;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar loader;

    private CardDoubtRemovalBinding(android.widget.FrameLayout rootView, androidx.core.widget.NestedScrollView scrollView, android.widget.ImageView statusIcon, android.widget.ImageView cardImage, android.widget.LinearLayout doubtRemovalCard, android.widget.TextView cardNumber, android.widget.TextView holderName, android.widget.TextView productLabel, android.widget.TextView titleDoubtRemoval, android.widget.TextView descriptionDoubtRemoval, fr.lantabex.pulsar.ui.widget.InfoBox infoBox, com.google.android.material.card.MaterialCardView doubtRemovalChoice, com.google.android.material.button.MaterialButton callButton, com.google.android.material.button.MaterialButton doubtRemovalLater, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.statusIcon = statusIcon;
        this.cardImage = cardImage;
        this.doubtRemovalCard = doubtRemovalCard;
        this.cardNumber = cardNumber;
        this.holderName = holderName;
        this.productLabel = productLabel;
        this.titleDoubtRemoval = titleDoubtRemoval;
        this.descriptionDoubtRemoval = descriptionDoubtRemoval;
        this.infoBox = infoBox;
        this.doubtRemovalChoice = doubtRemovalChoice;
        this.callButton = callButton;
        this.doubtRemovalLater = doubtRemovalLater;
        this.loader = loader;
    }

    public static CardDoubtRemovalBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        androidx.core.widget.NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.statusIcon;
        android.widget.ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardImage;
        android.widget.ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.doubtRemovalCard;
        android.widget.LinearLayout doubtRemovalCard = ViewBindings.findChildViewById(rootView, id);
        if (doubtRemovalCard == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardNumber;
        android.widget.TextView cardNumber = ViewBindings.findChildViewById(rootView, id);
        if (cardNumber == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.holderName;
        android.widget.TextView holderName = ViewBindings.findChildViewById(rootView, id);
        if (holderName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.productLabel;
        android.widget.TextView productLabel = ViewBindings.findChildViewById(rootView, id);
        if (productLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.titleDoubtRemoval;
        android.widget.TextView titleDoubtRemoval = ViewBindings.findChildViewById(rootView, id);
        if (titleDoubtRemoval == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.descriptionDoubtRemoval;
        android.widget.TextView descriptionDoubtRemoval = ViewBindings.findChildViewById(rootView, id);
        if (descriptionDoubtRemoval == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.infoBox;
        fr.lantabex.pulsar.ui.widget.InfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
        if (infoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.doubtRemovalChoice;
        com.google.android.material.card.MaterialCardView doubtRemovalChoice = ViewBindings.findChildViewById(rootView, id);
        if (doubtRemovalChoice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.callButton;
        com.google.android.material.button.MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.doubtRemovalLater;
        com.google.android.material.button.MaterialButton doubtRemovalLater = ViewBindings.findChildViewById(rootView, id);
        if (doubtRemovalLater == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardDoubtRemovalBinding((android.widget.FrameLayout) rootView, scrollView, statusIcon, cardImage, doubtRemovalCard, cardNumber, holderName, productLabel, titleDoubtRemoval, descriptionDoubtRemoval, infoBox, doubtRemovalChoice, callButton, doubtRemovalLater, loader);
    }

    public static CardDoubtRemovalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardDoubtRemovalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_doubt_removal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }
}
