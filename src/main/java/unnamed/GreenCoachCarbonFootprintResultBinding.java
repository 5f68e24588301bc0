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
 * Binds the carbon footprint result screen, whose content is set in code.
 */
public final class GreenCoachCarbonFootprintResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private GreenCoachCarbonFootprintResultBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;

    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GreenCoachCarbonFootprintResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GreenCoachCarbonFootprintResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.green_coach_carbon_footprint_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GreenCoachCarbonFootprintResultBinding bind(@NonNull View rootView) {
        return new GreenCoachCarbonFootprintResultBinding((FrameLayout) rootView);
    }
}
