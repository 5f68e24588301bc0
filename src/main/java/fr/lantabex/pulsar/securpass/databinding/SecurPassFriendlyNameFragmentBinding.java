package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.InfoBox;

/**
 * Binds the secur_pass_friendly_name_fragment layout; every public field is non-null once bind returns.
 */
public final class SecurPassFriendlyNameFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final NestedScrollView friendlyNameScrollView;
    public final InfoBox friendlyNameInfoBox;
    public final TextInputLayout friendlyNameInputLayout;
    public final TextInputEditText friendlyNameEditText;
    public final CardView friendlyNameButtonDock;
    public final MaterialButton friendlyNameConfirmButton;
    public final ContentLoadingProgressBar friendlyNameLoader;

    private SecurPassFriendlyNameFragmentBinding(LinearLayout rootView, MaterialToolbar toolbar, NestedScrollView friendlyNameScrollView, InfoBox friendlyNameInfoBox, TextInputLayout friendlyNameInputLayout, TextInputEditText friendlyNameEditText, CardView friendlyNameButtonDock, MaterialButton friendlyNameConfirmButton, ContentLoadingProgressBar friendlyNameLoader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.friendlyNameScrollView = friendlyNameScrollView;
        this.friendlyNameInfoBox = friendlyNameInfoBox;
        this.friendlyNameInputLayout = friendlyNameInputLayout;
        this.friendlyNameEditText = friendlyNameEditText;
        this.friendlyNameButtonDock = friendlyNameButtonDock;
        this.friendlyNameConfirmButton = friendlyNameConfirmButton;
        this.friendlyNameLoader = friendlyNameLoader;
    }

    public static SecurPassFriendlyNameFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.friendlyNameScrollView;
        NestedScrollView friendlyNameScrollView = ViewBindings.findChildViewById(rootView, id);
        if (friendlyNameScrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.friendlyNameInfoBox;
        InfoBox friendlyNameInfoBox = ViewBindings.findChildViewById(rootView, id);
        if (friendlyNameInfoBox == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.friendlyNameInputLayout;
        TextInputLayout friendlyNameInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (friendlyNameInputLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.friendlyNameEditText;
        TextInputEditText friendlyNameEditText = ViewBindings.findChildViewById(rootView, id);
        if (friendlyNameEditText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.friendlyNameButtonDock;
        CardView friendlyNameButtonDock = ViewBindings.findChildViewById(rootView, id);
        if (friendlyNameButtonDock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.friendlyNameConfirmButton;
        MaterialButton friendlyNameConfirmButton = ViewBindings.findChildViewById(rootView, id);
        if (friendlyNameConfirmButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.friendlyNameLoader;
        ContentLoadingProgressBar friendlyNameLoader = ViewBindings.findChildViewById(rootView, id);
        if (friendlyNameLoader == null) {
            return missing(rootView, id);
        }
        return new SecurPassFriendlyNameFragmentBinding((LinearLayout) rootView, toolbar, friendlyNameScrollView, friendlyNameInfoBox, friendlyNameInputLayout, friendlyNameEditText, friendlyNameButtonDock, friendlyNameConfirmButton, friendlyNameLoader);
    }

    private static SecurPassFriendlyNameFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassFriendlyNameFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassFriendlyNameFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_friendly_name_fragment, parent, false);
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
