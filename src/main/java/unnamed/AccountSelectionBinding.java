package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the coach account selection screen: the warning, the account sections, the save button, the loader and the toaster.
 */
public final class AccountSelectionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView warningMessage;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final ToasterLoadingProgressBar toaster;

    private AccountSelectionBinding(@NonNull LinearLayout rootView, @NonNull TextView warningMessage, @NonNull RecyclerView recyclerView, @NonNull MaterialButton saveButton, @NonNull ContentLoadingProgressBar loader, @NonNull ToasterLoadingProgressBar toaster) {
        this.rootView = rootView;
        this.warningMessage = warningMessage;
        this.recyclerView = recyclerView;
        this.saveButton = saveButton;
        this.loader = loader;
        this.toaster = toaster;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.account_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountSelectionBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.warningMessage;
        TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
        if (warningMessage != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.saveButton;
                MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                if (saveButton != null) {
                    id = R.id.loader;
                    ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                    if (loader != null) {
                        id = R.id.toaster;
                        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
                        if (toaster != null) {
                            return new AccountSelectionBinding((LinearLayout) rootView, warningMessage, recyclerView, saveButton, loader, toaster);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
