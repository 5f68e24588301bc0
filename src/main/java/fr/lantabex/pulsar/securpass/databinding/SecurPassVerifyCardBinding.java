package fr.lantabex.pulsar.securpass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.VerificationInput;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the secur_pass_verify_card layout; every public field is non-null once bind returns.
 */
public final class SecurPassVerifyCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final ShimmeringFrameLayout shimmeringLayout;
    public final LinearLayout verifyCardContent;
    public final ImageView cardImage;
    public final TextView companyName;
    public final TextView cardHolder;
    public final TextView cardNumberStart;
    public final TextView cardNumberEnd;
    public final TextView expirationDate;
    public final VerificationInput codeInput;
    public final TextView wrongInputError;
    public final RecyclerView virtualPasswordKeyBoard;
    public final MaterialButton clearButton;
    public final ToasterLoadingProgressBar progressOverlay;
    public final ContentLoadingProgressBar loader;

    private SecurPassVerifyCardBinding(LinearLayout rootView, MaterialToolbar toolbar, ShimmeringFrameLayout shimmeringLayout, LinearLayout verifyCardContent, ImageView cardImage, TextView companyName, TextView cardHolder, TextView cardNumberStart, TextView cardNumberEnd, TextView expirationDate, VerificationInput codeInput, TextView wrongInputError, RecyclerView virtualPasswordKeyBoard, MaterialButton clearButton, ToasterLoadingProgressBar progressOverlay, ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.shimmeringLayout = shimmeringLayout;
        this.verifyCardContent = verifyCardContent;
        this.cardImage = cardImage;
        this.companyName = companyName;
        this.cardHolder = cardHolder;
        this.cardNumberStart = cardNumberStart;
        this.cardNumberEnd = cardNumberEnd;
        this.expirationDate = expirationDate;
        this.codeInput = codeInput;
        this.wrongInputError = wrongInputError;
        this.virtualPasswordKeyBoard = virtualPasswordKeyBoard;
        this.clearButton = clearButton;
        this.progressOverlay = progressOverlay;
        this.loader = loader;
    }

    public static SecurPassVerifyCardBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.shimmeringLayout;
        ShimmeringFrameLayout shimmeringLayout = ViewBindings.findChildViewById(rootView, id);
        if (shimmeringLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.verifyCardContent;
        LinearLayout verifyCardContent = ViewBindings.findChildViewById(rootView, id);
        if (verifyCardContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cardImage;
        ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
        if (cardImage == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.companyName;
        TextView companyName = ViewBindings.findChildViewById(rootView, id);
        if (companyName == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cardHolder;
        TextView cardHolder = ViewBindings.findChildViewById(rootView, id);
        if (cardHolder == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cardNumberStart;
        TextView cardNumberStart = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberStart == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.cardNumberEnd;
        TextView cardNumberEnd = ViewBindings.findChildViewById(rootView, id);
        if (cardNumberEnd == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.expirationDate;
        TextView expirationDate = ViewBindings.findChildViewById(rootView, id);
        if (expirationDate == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.codeInput;
        VerificationInput codeInput = ViewBindings.findChildViewById(rootView, id);
        if (codeInput == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.wrongInputError;
        TextView wrongInputError = ViewBindings.findChildViewById(rootView, id);
        if (wrongInputError == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.virtualPasswordKeyBoard;
        RecyclerView virtualPasswordKeyBoard = ViewBindings.findChildViewById(rootView, id);
        if (virtualPasswordKeyBoard == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.clearButton;
        MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
        if (clearButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.progressOverlay;
        ToasterLoadingProgressBar progressOverlay = ViewBindings.findChildViewById(rootView, id);
        if (progressOverlay == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        return new SecurPassVerifyCardBinding((LinearLayout) rootView, toolbar, shimmeringLayout, verifyCardContent, cardImage, companyName, cardHolder, cardNumberStart, cardNumberEnd, expirationDate, codeInput, wrongInputError, virtualPasswordKeyBoard, clearButton, progressOverlay, loader);
    }

    private static SecurPassVerifyCardBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static SecurPassVerifyCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SecurPassVerifyCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.secur_pass_verify_card, parent, false);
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
