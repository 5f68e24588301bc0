package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.InfoBox;
import fr.lantabex.pulsar.ui.widget.ProgressButton;

/**
 * Binds the action row of a request (layout action_item): its info boxes and its two progress buttons.
 */
public final class ActionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InfoBox infoMessageBox;

    @NonNull
    public final InfoBox infoBox;

    @NonNull
    public final ProgressButton actionButtonPrimary;

    @NonNull
    public final ProgressButton actionButtonSecondary;

    private ActionItemBinding(@NonNull LinearLayout rootView, @NonNull InfoBox infoMessageBox, @NonNull InfoBox infoBox, @NonNull ProgressButton actionButtonPrimary, @NonNull ProgressButton actionButtonSecondary) {
        this.rootView = rootView;
        this.infoMessageBox = infoMessageBox;
        this.infoBox = infoBox;
        this.actionButtonPrimary = actionButtonPrimary;
        this.actionButtonSecondary = actionButtonSecondary;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.infoMessageBox;
            InfoBox infoMessageBox = ViewBindings.findChildViewById(rootView, id);
            if (infoMessageBox == null) {
                break missingId;
            }

            id = R.id.infoBox;
            InfoBox infoBox = ViewBindings.findChildViewById(rootView, id);
            if (infoBox == null) {
                break missingId;
            }

            id = R.id.actionButtonPrimary;
            ProgressButton actionButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonPrimary == null) {
                break missingId;
            }

            id = R.id.actionButtonSecondary;
            ProgressButton actionButtonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (actionButtonSecondary == null) {
                break missingId;
            }

            return new ActionItemBinding((LinearLayout) rootView, infoMessageBox, infoBox, actionButtonPrimary, actionButtonSecondary);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
