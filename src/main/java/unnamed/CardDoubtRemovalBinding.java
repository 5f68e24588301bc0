package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.InfoBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_doubt_removal.xml; every public field is non-null once bind returns.
 */
public final class CardDoubtRemovalBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView scrollView;
    public final ImageView statusIcon;
    public final ImageView cardImage;
    public final TextView titleDoubtRemoval;
    public final TextView descriptionDoubtRemoval;
    public final InfoBox infoBox;
    public final MaterialCardView doubtRemovalChoice;
    public final MaterialButton callButton;
    public final MaterialButton doubtRemovalLater;
    public final ContentLoadingProgressBar loader;

    private CardDoubtRemovalBinding(FrameLayout rootView, NestedScrollView scrollView, ImageView statusIcon, ImageView cardImage, TextView titleDoubtRemoval, TextView descriptionDoubtRemoval, InfoBox infoBox, MaterialCardView doubtRemovalChoice, MaterialButton callButton, MaterialButton doubtRemovalLater, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.statusIcon = statusIcon;
        this.cardImage = cardImage;
        this.titleDoubtRemoval = titleDoubtRemoval;
        this.descriptionDoubtRemoval = descriptionDoubtRemoval;
        this.infoBox = infoBox;
        this.doubtRemovalChoice = doubtRemovalChoice;
        this.callButton = callButton;
        this.doubtRemovalLater = doubtRemovalLater;
        this.loader = loader;
    }

    public static CardDoubtRemovalBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.statusIcon;
        ImageView statusIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (statusIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.cardImage;
        ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.titleDoubtRemoval;
        TextView titleDoubtRemoval = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleDoubtRemoval == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.descriptionDoubtRemoval;
        TextView descriptionDoubtRemoval = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (descriptionDoubtRemoval == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.infoBox;
        InfoBox infoBox = (InfoBox) ViewBindings.findChildViewById(rootView, id);
        if (infoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.doubtRemovalChoice;
        MaterialCardView doubtRemovalChoice = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (doubtRemovalChoice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.callButton;
        MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.doubtRemovalLater;
        MaterialButton doubtRemovalLater = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (doubtRemovalLater == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardDoubtRemovalBinding((FrameLayout) rootView, scrollView, statusIcon, cardImage, titleDoubtRemoval, descriptionDoubtRemoval, infoBox, doubtRemovalChoice, callButton, doubtRemovalLater, loader);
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
    public FrameLayout getRoot() {
        return rootView;
    }
}
