package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the coach notification account choice screens: the accounts, the warning, the save button in its dock, the loaders and the service-unavailable state.
 */
public final class AccountsChoiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView warningMessage;

    @NonNull
    public final LinearLayout saveChoiceDock;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final ContentLoadingProgressBar saveStatusView;

    @NonNull
    public final ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout;

    private AccountsChoiceBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TextView warningMessage, @NonNull LinearLayout saveChoiceDock, @NonNull MaterialButton saveButton, @NonNull ContentLoadingProgressBar loader, @NonNull ContentLoadingProgressBar saveStatusView, @NonNull ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.warningMessage = warningMessage;
        this.saveChoiceDock = saveChoiceDock;
        this.saveButton = saveButton;
        this.loader = loader;
        this.saveStatusView = saveStatusView;
        this.errorGenericServiceUnavailableLayout = errorGenericServiceUnavailableLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountsChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountsChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.accounts_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountsChoiceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView != null) {
            id = R.id.warningMessage;
            TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage != null) {
                id = R.id.saveChoiceDock;
                LinearLayout saveChoiceDock = ViewBindings.findChildViewById(rootView, id);
                if (saveChoiceDock != null) {
                    id = R.id.saveButton;
                    MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        id = R.id.loader;
                        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
                        if (loader != null) {
                            id = R.id.saveStatusView;
                            ContentLoadingProgressBar saveStatusView = ViewBindings.findChildViewById(rootView, id);
                            if (saveStatusView != null) {
                                id = R.id.errorGenericServiceUnavailableLayout;
                                View errorGenericServiceUnavailableLayoutView = ViewBindings.findChildViewById(rootView, id);
                                if (errorGenericServiceUnavailableLayoutView != null) {
                                    ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout = ErrorGenericServiceUnavailableBinding.bind(errorGenericServiceUnavailableLayoutView);
                                    return new AccountsChoiceBinding((FrameLayout) rootView, recyclerView, warningMessage, saveChoiceDock, saveButton, loader, saveStatusView, errorGenericServiceUnavailableLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
