package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the period choice of the history download (layout period_selection_item): the group and
 * its two choices.
 */
public final class PeriodSelectionItemBinding implements ViewBinding {
    @NonNull
    private final RadioGroup rootView;

    @NonNull
    public final RadioGroup periodGroup;

    @NonNull
    public final RadioButton lastPeriod;

    @NonNull
    public final RadioButton customPeriod;

    private PeriodSelectionItemBinding(@NonNull RadioGroup rootView, @NonNull RadioGroup periodGroup,
            @NonNull RadioButton lastPeriod, @NonNull RadioButton customPeriod) {
        this.rootView = rootView;
        this.periodGroup = periodGroup;
        this.lastPeriod = lastPeriod;
        this.customPeriod = customPeriod;
    }

    @Override
    @NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static PeriodSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PeriodSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.period_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PeriodSelectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.lastPeriod;
            RadioButton lastPeriod = ViewBindings.findChildViewById(rootView, id);
            if (lastPeriod == null) {
                break missingId;
            }

            id = R.id.customPeriod;
            RadioButton customPeriod = ViewBindings.findChildViewById(rootView, id);
            if (customPeriod == null) {
                break missingId;
            }

            RadioGroup periodGroup = (RadioGroup) rootView;
            return new PeriodSelectionItemBinding(periodGroup, periodGroup, lastPeriod, customPeriod);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
