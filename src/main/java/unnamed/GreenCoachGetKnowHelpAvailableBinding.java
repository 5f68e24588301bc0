package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the help available screen, whose content is set in code.
 */
public final class GreenCoachGetKnowHelpAvailableBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private GreenCoachGetKnowHelpAvailableBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenCoachGetKnowHelpAvailableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreenCoachGetKnowHelpAvailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.green_coach_get_know_help_available, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenCoachGetKnowHelpAvailableBinding bind(@NonNull View rootView) {
        return new GreenCoachGetKnowHelpAvailableBinding((FrameLayout) rootView);
    }
}
