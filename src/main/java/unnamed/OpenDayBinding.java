package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds one day of an agency's opening hours: the day, the morning and afternoon schedules and the separator between them.
 */
public final class OpenDayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView dayLabel;

    @NonNull
    public final TextView openingDaySchedule;

    @NonNull
    public final TextView dayScheduleSeparator;

    @NonNull
    public final TextView closingDaySchedule;

    private OpenDayBinding(@NonNull LinearLayout rootView, @NonNull TextView dayLabel, @NonNull TextView openingDaySchedule, @NonNull TextView dayScheduleSeparator, @NonNull TextView closingDaySchedule) {
        this.rootView = rootView;
        this.dayLabel = dayLabel;
        this.openingDaySchedule = openingDaySchedule;
        this.dayScheduleSeparator = dayScheduleSeparator;
        this.closingDaySchedule = closingDaySchedule;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenDayBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.open_day_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OpenDayBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.dayLabel;
        TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
        if (dayLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.openingDaySchedule;
        TextView openingDaySchedule = ViewBindings.findChildViewById(rootView, id);
        if (openingDaySchedule == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dayScheduleSeparator;
        TextView dayScheduleSeparator = ViewBindings.findChildViewById(rootView, id);
        if (dayScheduleSeparator == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.closingDaySchedule;
        TextView closingDaySchedule = ViewBindings.findChildViewById(rootView, id);
        if (closingDaySchedule == null) {
            return missing(rootView, id);
        }
        return new OpenDayBinding((LinearLayout) rootView, dayLabel, openingDaySchedule, dayScheduleSeparator, closingDaySchedule);
    }

    private static OpenDayBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
