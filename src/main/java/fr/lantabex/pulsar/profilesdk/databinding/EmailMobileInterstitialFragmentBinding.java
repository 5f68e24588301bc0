package fr.lantabex.pulsar.profilesdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the email_mobile_interstitial_fragment layout; every public field is non-null once bind returns.
 */
public final class EmailMobileInterstitialFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final NestedScrollView scrollView;
    public final ImageView image;
    public final TextView title;
    public final TextView description;
    public final TextView emailOrMobileEntry;
    public final CardView dock;
    public final MaterialButton leftAction;
    public final MaterialButton rightAction;
    public final MaterialButton secondaryAction;
    public final ContentLoadingProgressBar loader;
    public final ToasterLoadingProgressBar toaster;

    private EmailMobileInterstitialFragmentBinding(LinearLayout rootView, MaterialToolbar toolbar, NestedScrollView scrollView, ImageView image, TextView title, TextView description, TextView emailOrMobileEntry, CardView dock, MaterialButton leftAction, MaterialButton rightAction, MaterialButton secondaryAction, ContentLoadingProgressBar loader, ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.image = image;
        this.title = title;
        this.description = description;
        this.emailOrMobileEntry = emailOrMobileEntry;
        this.dock = dock;
        this.leftAction = leftAction;
        this.rightAction = rightAction;
        this.secondaryAction = secondaryAction;
        this.loader = loader;
        this.toaster = toaster;
    }

    public static EmailMobileInterstitialFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.image;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.description;
        TextView description = ViewBindings.findChildViewById(rootView, id);
        if (description == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.emailOrMobileEntry;
        TextView emailOrMobileEntry = ViewBindings.findChildViewById(rootView, id);
        if (emailOrMobileEntry == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.leftAction;
        MaterialButton leftAction = ViewBindings.findChildViewById(rootView, id);
        if (leftAction == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.rightAction;
        MaterialButton rightAction = ViewBindings.findChildViewById(rootView, id);
        if (rightAction == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.secondaryAction;
        MaterialButton secondaryAction = ViewBindings.findChildViewById(rootView, id);
        if (secondaryAction == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        return new EmailMobileInterstitialFragmentBinding((LinearLayout) rootView, toolbar, scrollView, image, title, description, emailOrMobileEntry, dock, leftAction, rightAction, secondaryAction, loader, toaster);
    }

    private static EmailMobileInterstitialFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EmailMobileInterstitialFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailMobileInterstitialFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.email_mobile_interstitial_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
