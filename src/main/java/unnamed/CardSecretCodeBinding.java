package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/card_secret_code.xml; every public field is non-null once bind returns.
 */
public final class CardSecretCodeBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView codeMessage;
    public final MaterialButton codeVisibilityToggle;
    public final ContentLoadingProgressBar secretCodeLoader;

    private CardSecretCodeBinding(FrameLayout rootView, TextView codeMessage, MaterialButton codeVisibilityToggle, ContentLoadingProgressBar secretCodeLoader) {
        this.rootView = rootView;
        this.codeMessage = codeMessage;
        this.codeVisibilityToggle = codeVisibilityToggle;
        this.secretCodeLoader = secretCodeLoader;
    }

    public static CardSecretCodeBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.codeMessage;
        TextView codeMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (codeMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.codeVisibilityToggle;
        MaterialButton codeVisibilityToggle = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (codeVisibilityToggle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.secretCodeLoader;
        ContentLoadingProgressBar secretCodeLoader = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (secretCodeLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new CardSecretCodeBinding((FrameLayout) rootView, codeMessage, codeVisibilityToggle, secretCodeLoader);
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
    public FrameLayout getRoot() {
        return rootView;
    }
}
