package fr.lantabex.pulsar.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_securpass_disclaimer_activity.xml; every public field is non-null once bind returns.
 */
public final class CardSecurpassDisclaimerActivityBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout secretDisclaimerHeadGroup;
    public final LinearLayout secretDisclaimerMessageGroup;
    public final TextView secretDisclaimerInfoBox;
    public final MaterialButton securPassAction;
    public final MaterialButton finishAction;
    public final ContentLoadingProgressBar securPassLoader;

    private CardSecurpassDisclaimerActivityBinding(FrameLayout rootView, LinearLayout secretDisclaimerHeadGroup, LinearLayout secretDisclaimerMessageGroup, TextView secretDisclaimerInfoBox, MaterialButton securPassAction, MaterialButton finishAction, ContentLoadingProgressBar securPassLoader) {
        this.rootView = rootView;
        this.secretDisclaimerHeadGroup = secretDisclaimerHeadGroup;
        this.secretDisclaimerMessageGroup = secretDisclaimerMessageGroup;
        this.secretDisclaimerInfoBox = secretDisclaimerInfoBox;
        this.securPassAction = securPassAction;
        this.finishAction = finishAction;
        this.securPassLoader = securPassLoader;
    }

    public static CardSecurpassDisclaimerActivityBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.secretDisclaimerHeadGroup;
        LinearLayout secretDisclaimerHeadGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secretDisclaimerHeadGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secretDisclaimerMessageGroup;
        LinearLayout secretDisclaimerMessageGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (secretDisclaimerMessageGroup == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secretDisclaimerInfoBox;
        TextView secretDisclaimerInfoBox = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secretDisclaimerInfoBox == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.securPassAction;
        MaterialButton securPassAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (securPassAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.finishAction;
        MaterialButton finishAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (finishAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.securPassLoader;
        ContentLoadingProgressBar securPassLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (securPassLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardSecurpassDisclaimerActivityBinding((FrameLayout) rootView, secretDisclaimerHeadGroup, secretDisclaimerMessageGroup, secretDisclaimerInfoBox, securPassAction, finishAction, securPassLoader);
    }

    public static CardSecurpassDisclaimerActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardSecurpassDisclaimerActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_securpass_disclaimer_activity, parent, false);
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
