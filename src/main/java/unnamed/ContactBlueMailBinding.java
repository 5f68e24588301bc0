package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the contact-by-mail form: sender, subject and message fields with their error layouts, and the send dock.
 */
public final class ContactBlueMailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final ToasterLoadingProgressBar toaster;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextInputLayout emailInputLayout;

    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputLayout objectInputLayout;

    @NonNull
    public final TextInputEditText objectEditText;

    @NonNull
    public final TextInputLayout messageInputLayout;

    @NonNull
    public final TextInputEditText messageEditText;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton sendButton;

    private ContactBlueMailBinding(@NonNull LinearLayout rootView, @NonNull ContentLoadingProgressBar loader, @NonNull ToasterLoadingProgressBar toaster, @NonNull NestedScrollView scrollView, @NonNull TextInputLayout emailInputLayout, @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout objectInputLayout, @NonNull TextInputEditText objectEditText, @NonNull TextInputLayout messageInputLayout, @NonNull TextInputEditText messageEditText, @NonNull CardView dock, @NonNull MaterialButton sendButton) {
        this.rootView = rootView;
        this.loader = loader;
        this.toaster = toaster;
        this.scrollView = scrollView;
        this.emailInputLayout = emailInputLayout;
        this.emailEditText = emailEditText;
        this.objectInputLayout = objectInputLayout;
        this.objectEditText = objectEditText;
        this.messageInputLayout = messageInputLayout;
        this.messageEditText = messageEditText;
        this.dock = dock;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactBlueMailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactBlueMailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.contact_blue_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactBlueMailBinding bind(@NonNull View rootView) {
        int id = 0;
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
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.emailInputLayout;
        TextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (emailInputLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.emailEditText;
        TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
        if (emailEditText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.objectInputLayout;
        TextInputLayout objectInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (objectInputLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.objectEditText;
        TextInputEditText objectEditText = ViewBindings.findChildViewById(rootView, id);
        if (objectEditText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.messageInputLayout;
        TextInputLayout messageInputLayout = ViewBindings.findChildViewById(rootView, id);
        if (messageInputLayout == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.messageEditText;
        TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
        if (messageEditText == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.sendButton;
        MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
        if (sendButton == null) {
            return missing(rootView, id);
        }
        return new ContactBlueMailBinding((LinearLayout) rootView, loader, toaster, scrollView, emailInputLayout, emailEditText, objectInputLayout, objectEditText, messageInputLayout, messageEditText, dock, sendButton);
    }

    private static ContactBlueMailBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
