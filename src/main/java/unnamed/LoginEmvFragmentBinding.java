package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the login_emv_fragment layout; every public field is non-null once bind returns.
 */
public final class LoginEmvFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView emvRecyclerView;

    public final TextInputLayout emvInputLayout;

    public final TextInputEditText emvInput;

    public final Button confirmButton;

    public final Button resendButton;

    public final Button fallbackEmv;

    private LoginEmvFragmentBinding(LinearLayout rootView, RecyclerView emvRecyclerView, TextInputLayout emvInputLayout, TextInputEditText emvInput, Button confirmButton, Button resendButton, Button fallbackEmv) {
        this.rootView = rootView;
        this.emvRecyclerView = emvRecyclerView;
        this.emvInputLayout = emvInputLayout;
        this.emvInput = emvInput;
        this.confirmButton = confirmButton;
        this.resendButton = resendButton;
        this.fallbackEmv = fallbackEmv;
    }

    public static LoginEmvFragmentBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.emvRecyclerView;
        RecyclerView emvRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (emvRecyclerView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.emvInputLayout;
        TextInputLayout emvInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (emvInputLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.emvInput;
        TextInputEditText emvInput = ViewBindings.findChildViewById(rootView, id);
        if (emvInput == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.confirmButton;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.resendButton;
        Button resendButton = ViewBindings.findChildViewById(rootView, id);
        if (resendButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.fallbackEmv;
        Button fallbackEmv = ViewBindings.findChildViewById(rootView, id);
        if (fallbackEmv == null) {
            return missing(rootView, id);
        }
        return new LoginEmvFragmentBinding((LinearLayout) rootView, emvRecyclerView, emvInputLayout, emvInput, confirmButton, resendButton, fallbackEmv);
    }

    private static LoginEmvFragmentBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LoginEmvFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginEmvFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.login_emv_fragment, parent, false);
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
