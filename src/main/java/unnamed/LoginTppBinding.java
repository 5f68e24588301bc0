package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the login_tpp layout; every public field is non-null once bind returns.
 */
public final class LoginTppBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout confirmTpp;

    public final TextView errorText;

    public final MaterialButton confirmButton;

    public final LinearLayout returnTpp;

    public final MaterialButton openUrlButton;

    private LoginTppBinding(FrameLayout rootView, LinearLayout confirmTpp, TextView errorText, MaterialButton confirmButton, LinearLayout returnTpp, MaterialButton openUrlButton) {
        this.rootView = rootView;
        this.confirmTpp = confirmTpp;
        this.errorText = errorText;
        this.confirmButton = confirmButton;
        this.returnTpp = returnTpp;
        this.openUrlButton = openUrlButton;
    }

    public static LoginTppBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.confirmTpp;
        LinearLayout confirmTpp = ViewBindings.findChildViewById(rootView, id);
        if (confirmTpp == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.errorText;
        TextView errorText = ViewBindings.findChildViewById(rootView, id);
        if (errorText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.confirmButton;
        MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.returnTpp;
        LinearLayout returnTpp = ViewBindings.findChildViewById(rootView, id);
        if (returnTpp == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.openUrlButton;
        MaterialButton openUrlButton = ViewBindings.findChildViewById(rootView, id);
        if (openUrlButton == null) {
            return missing(rootView, id);
        }
        return new LoginTppBinding((FrameLayout) rootView, confirmTpp, errorText, confirmButton, returnTpp, openUrlButton);
    }

    private static LoginTppBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginTppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginTppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_tpp, parent, false);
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
