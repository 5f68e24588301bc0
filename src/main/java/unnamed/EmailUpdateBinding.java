package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the email_update layout; every public field is non-null once bind returns.
 */
public final class EmailUpdateBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final LinearLayout container;
    public final TextView title;
    public final TextView currentEmail;
    public final TextInputLayout emailInput;
    public final TextInputEditText emailField;
    public final CardView dock;
    public final MaterialButton validateButton;
    public final ToasterLoadingProgressBar feedbackView;

    private EmailUpdateBinding(LinearLayout rootView, NestedScrollView scrollView, LinearLayout container, TextView title, TextView currentEmail, TextInputLayout emailInput, TextInputEditText emailField, CardView dock, MaterialButton validateButton, ToasterLoadingProgressBar feedbackView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.container = container;
        this.title = title;
        this.currentEmail = currentEmail;
        this.emailInput = emailInput;
        this.emailField = emailField;
        this.dock = dock;
        this.validateButton = validateButton;
        this.feedbackView = feedbackView;
    }

    public static EmailUpdateBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.currentEmail;
        TextView currentEmail = ViewBindings.findChildViewById(rootView, id);
        if (currentEmail == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.emailInput;
        TextInputLayout emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.emailField;
        TextInputEditText emailField = ViewBindings.findChildViewById(rootView, id);
        if (emailField == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.validateButton;
        MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
        if (validateButton == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.feedbackView;
        ToasterLoadingProgressBar feedbackView = ViewBindings.findChildViewById(rootView, id);
        if (feedbackView == null) {
            return missing(rootView, id);
        }
        return new EmailUpdateBinding((LinearLayout) rootView, scrollView, container, title, currentEmail, emailInput, emailField, dock, validateButton, feedbackView);
    }

    private static EmailUpdateBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EmailUpdateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmailUpdateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.email_update, parent, false);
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
