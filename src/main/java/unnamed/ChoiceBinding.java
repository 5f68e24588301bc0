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
 * Binds the coach notification card choice screens: the cards, the warning, the save dock and its buttons, the loaders and the service-unavailable state.
 */
public final class ChoiceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView cardsRecyclerView;

    @NonNull
    public final TextView warningMessage;

    @NonNull
    public final LinearLayout saveChoiceDock;

    @NonNull
    public final MaterialButton saveChoiceButton;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final ContentLoadingProgressBar cardsLoader;

    @NonNull
    public final ContentLoadingProgressBar saveStatusView;

    @NonNull
    public final ContentLoadingProgressBar messageView;

    @NonNull
    public final ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout;

    private ChoiceBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView cardsRecyclerView, @NonNull TextView warningMessage, @NonNull LinearLayout saveChoiceDock, @NonNull MaterialButton saveChoiceButton, @NonNull MaterialButton saveButton, @NonNull ContentLoadingProgressBar cardsLoader, @NonNull ContentLoadingProgressBar saveStatusView, @NonNull ContentLoadingProgressBar messageView, @NonNull ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout) {
        this.rootView = rootView;
        this.cardsRecyclerView = cardsRecyclerView;
        this.warningMessage = warningMessage;
        this.saveChoiceDock = saveChoiceDock;
        this.saveChoiceButton = saveChoiceButton;
        this.saveButton = saveButton;
        this.cardsLoader = cardsLoader;
        this.saveStatusView = saveStatusView;
        this.messageView = messageView;
        this.errorGenericServiceUnavailableLayout = errorGenericServiceUnavailableLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChoiceBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.cardsRecyclerView;
        RecyclerView cardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
        if (cardsRecyclerView != null) {
            id = R.id.warningMessage;
            TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage != null) {
                id = R.id.saveChoiceDock;
                LinearLayout saveChoiceDock = ViewBindings.findChildViewById(rootView, id);
                if (saveChoiceDock != null) {
                    id = R.id.saveChoiceButton;
                    MaterialButton saveChoiceButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveChoiceButton != null) {
                        id = R.id.saveButton;
                        MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                        if (saveButton != null) {
                            id = R.id.cardsLoader;
                            ContentLoadingProgressBar cardsLoader = ViewBindings.findChildViewById(rootView, id);
                            if (cardsLoader != null) {
                                id = R.id.saveStatusView;
                                ContentLoadingProgressBar saveStatusView = ViewBindings.findChildViewById(rootView, id);
                                if (saveStatusView != null) {
                                    id = R.id.messageView;
                                    ContentLoadingProgressBar messageView = ViewBindings.findChildViewById(rootView, id);
                                    if (messageView != null) {
                                        id = R.id.errorGenericServiceUnavailableLayout;
                                        View errorGenericServiceUnavailableLayoutView = ViewBindings.findChildViewById(rootView, id);
                                        if (errorGenericServiceUnavailableLayoutView != null) {
                                            ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout = ErrorGenericServiceUnavailableBinding.bind(errorGenericServiceUnavailableLayoutView);
                                            return new ChoiceBinding((FrameLayout) rootView, cardsRecyclerView, warningMessage, saveChoiceDock, saveChoiceButton, saveButton, cardsLoader, saveStatusView, messageView, errorGenericServiceUnavailableLayout);
                                        }
                                    }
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
