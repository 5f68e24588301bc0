package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds account_label_edition.xml: the account label edition: the toolbar, the label field in its scroll view, the message toaster and the dock with the save and reset buttons.
 */
public final class AccountLabelEditionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextInputLayout inputLayout;

    @NonNull
    public final TextInputEditText contractLabel;

    @NonNull
    public final ToasterLoadingProgressBar messageDisplay;

    @NonNull
    public final CardView dock;

    @NonNull
    public final MaterialButton save;

    @NonNull
    public final MaterialButton reset;

    private AccountLabelEditionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ScrollView scrollView, @NonNull TextInputLayout inputLayout, @NonNull TextInputEditText contractLabel, @NonNull ToasterLoadingProgressBar messageDisplay, @NonNull CardView dock, @NonNull MaterialButton save, @NonNull MaterialButton reset) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.scrollView = scrollView;
        this.inputLayout = inputLayout;
        this.contractLabel = contractLabel;
        this.messageDisplay = messageDisplay;
        this.dock = dock;
        this.save = save;
        this.reset = reset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountLabelEditionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountLabelEditionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_label_edition, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountLabelEditionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = unnamed.R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = unnamed.R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = unnamed.R.id.inputLayout;
            TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = unnamed.R.id.contractLabel;
            TextInputEditText contractLabel = ViewBindings.findChildViewById(rootView, id);
            if (contractLabel == null) {
                break missingId;
            }

            id = unnamed.R.id.messageDisplay;
            ToasterLoadingProgressBar messageDisplay = ViewBindings.findChildViewById(rootView, id);
            if (messageDisplay == null) {
                break missingId;
            }

            id = unnamed.R.id.dock;
            CardView dock = ViewBindings.findChildViewById(rootView, id);
            if (dock == null) {
                break missingId;
            }

            id = unnamed.R.id.save;
            MaterialButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = unnamed.R.id.reset;
            MaterialButton reset = ViewBindings.findChildViewById(rootView, id);
            if (reset == null) {
                break missingId;
            }

            return new AccountLabelEditionBinding((LinearLayout) rootView, toolbar, scrollView, inputLayout, contractLabel, messageDisplay, dock, save, reset);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
