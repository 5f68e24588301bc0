package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds layout/login_redirection_pro_fragment.xml; every public field is non-null once bind returns.
 */
public final class LoginRedirectionProFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView redirectionScrollView;
    public final TextView textRedirectionPro;
    public final TextView labelMessage;
    public final MaterialCardView redirectionContainer;
    public final MaterialButton labelSubmit;

    private LoginRedirectionProFragmentBinding(LinearLayout rootView, NestedScrollView redirectionScrollView, TextView textRedirectionPro, TextView labelMessage, MaterialCardView redirectionContainer, MaterialButton labelSubmit) {
        this.rootView = rootView;
        this.redirectionScrollView = redirectionScrollView;
        this.textRedirectionPro = textRedirectionPro;
        this.labelMessage = labelMessage;
        this.redirectionContainer = redirectionContainer;
        this.labelSubmit = labelSubmit;
    }

    public static LoginRedirectionProFragmentBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.redirectionScrollView;
        NestedScrollView redirectionScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
        if (redirectionScrollView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.textRedirectionPro;
        TextView textRedirectionPro = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textRedirectionPro == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.labelMessage;
        TextView labelMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (labelMessage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.redirectionContainer;
        MaterialCardView redirectionContainer = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
        if (redirectionContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.labelSubmit;
        MaterialButton labelSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (labelSubmit == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new LoginRedirectionProFragmentBinding((LinearLayout) rootView, redirectionScrollView, textRedirectionPro, labelMessage, redirectionContainer, labelSubmit);
    }

    public static LoginRedirectionProFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginRedirectionProFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_redirection_pro_fragment, parent, false);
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
