package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_secret_code.xml; every public field is non-null once bind returns.
 */
public final class CardSecretCodeBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;

    public final android.widget.LinearLayout codeSecretContent;
    public final android.widget.TextView codeSecret;
    public final android.widget.ImageView codeSecretBlur;
    public final android.widget.TextView codeMessage;
    public final android.widget.ProgressBar progressBar;
    public final com.google.android.material.button.MaterialButton codeVisibilityToggle;
    public final fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar secretCodeLoader;

    private CardSecretCodeBinding(android.widget.FrameLayout rootView, android.widget.LinearLayout codeSecretContent, android.widget.TextView codeSecret, android.widget.ImageView codeSecretBlur, android.widget.TextView codeMessage, android.widget.ProgressBar progressBar, com.google.android.material.button.MaterialButton codeVisibilityToggle, fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar secretCodeLoader) {
        this.rootView = rootView;
        this.codeSecretContent = codeSecretContent;
        this.codeSecret = codeSecret;
        this.codeSecretBlur = codeSecretBlur;
        this.codeMessage = codeMessage;
        this.progressBar = progressBar;
        this.codeVisibilityToggle = codeVisibilityToggle;
        this.secretCodeLoader = secretCodeLoader;
    }

    public static CardSecretCodeBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.codeSecretContent;
        android.widget.LinearLayout codeSecretContent = ViewBindings.findChildViewById(rootView, id);
        if (codeSecretContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.codeSecret;
        android.widget.TextView codeSecret = ViewBindings.findChildViewById(rootView, id);
        if (codeSecret == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.codeSecretBlur;
        android.widget.ImageView codeSecretBlur = ViewBindings.findChildViewById(rootView, id);
        if (codeSecretBlur == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.codeMessage;
        android.widget.TextView codeMessage = ViewBindings.findChildViewById(rootView, id);
        if (codeMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.progressBar;
        android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.codeVisibilityToggle;
        com.google.android.material.button.MaterialButton codeVisibilityToggle = ViewBindings.findChildViewById(rootView, id);
        if (codeVisibilityToggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secretCodeLoader;
        fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar secretCodeLoader = ViewBindings.findChildViewById(rootView, id);
        if (secretCodeLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardSecretCodeBinding((android.widget.FrameLayout) rootView, codeSecretContent, codeSecret, codeSecretBlur, codeMessage, progressBar, codeVisibilityToggle, secretCodeLoader);
    }

    public static CardSecretCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardSecretCodeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.card_secret_code, parent, false);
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
