package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.NumberedTextView;
import unnamed.FraudSignalKeepBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fraud_signal.xml; every public field is non-null once bind returns.
 */
public final class FraudSignalBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final NestedScrollView scroll;
    public final TextView shouldCallFraudCenter;
    public final TextView opposition;
    public final NumberedTextView oppositionBullet;
    public final TextView recommendation;
    public final LinearLayout contentBelowOpposition;
    public final FraudSignalKeepBinding keepFragment;
    public final MaterialCardView cardFraudButtonContainer;
    public final MaterialButton callButton;
    public final MaterialButton keepButton;
    public final MaterialButton oppositionButton;
    public final ContentLoadingProgressBar loader;

    private FraudSignalBinding(FrameLayout rootView, NestedScrollView scroll, TextView shouldCallFraudCenter, TextView opposition, NumberedTextView oppositionBullet, TextView recommendation, LinearLayout contentBelowOpposition, FraudSignalKeepBinding keepFragment, MaterialCardView cardFraudButtonContainer, MaterialButton callButton, MaterialButton keepButton, MaterialButton oppositionButton, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.scroll = scroll;
        this.shouldCallFraudCenter = shouldCallFraudCenter;
        this.opposition = opposition;
        this.oppositionBullet = oppositionBullet;
        this.recommendation = recommendation;
        this.contentBelowOpposition = contentBelowOpposition;
        this.keepFragment = keepFragment;
        this.cardFraudButtonContainer = cardFraudButtonContainer;
        this.callButton = callButton;
        this.keepButton = keepButton;
        this.oppositionButton = oppositionButton;
        this.loader = loader;
    }

    public static FraudSignalBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.scroll;
        NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (scroll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.shouldCallFraudCenter;
        TextView shouldCallFraudCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (shouldCallFraudCenter == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.opposition;
        TextView opposition = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (opposition == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.oppositionBullet;
        NumberedTextView oppositionBullet = (NumberedTextView) ViewBindings.findChildViewById(rootView, id);
        if (oppositionBullet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.recommendation;
        TextView recommendation = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (recommendation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.contentBelowOpposition;
        LinearLayout contentBelowOpposition = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentBelowOpposition == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.keepFragment;
        View keepFragmentView = ViewBindings.findChildViewById(rootView, id);
        if (keepFragmentView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        FraudSignalKeepBinding keepFragment = FraudSignalKeepBinding.bind(keepFragmentView);
        id = unnamed.R.id.cardFraudButtonContainer;
        MaterialCardView cardFraudButtonContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (cardFraudButtonContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.callButton;
        MaterialButton callButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (callButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.keepButton;
        MaterialButton keepButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (keepButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.oppositionButton;
        MaterialButton oppositionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (oppositionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FraudSignalBinding((FrameLayout) rootView, scroll, shouldCallFraudCenter, opposition, oppositionBullet, recommendation, contentBelowOpposition, keepFragment, cardFraudButtonContainer, callButton, keepButton, oppositionButton, loader);
    }

    public static FraudSignalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FraudSignalBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.fraud_signal, parent, false);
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
