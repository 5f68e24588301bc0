package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.chip.ChipGroup;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a period selection page (layout period_selection_fragment): the year pager with its buttons and the chips of the periods.
 */
public final class PeriodSelectionFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final View yearPager;
    public final ImageButton previousYearButton;
    public final TextView yearText;
    public final ImageButton nextYearButton;
    public final ChipGroup chipGroup;

    private PeriodSelectionFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.yearPager = views[0];
        this.previousYearButton = (ImageButton) views[1];
        this.yearText = (TextView) views[2];
        this.nextYearButton = (ImageButton) views[3];
        this.chipGroup = (ChipGroup) views[4];
    }

    public static PeriodSelectionFragmentBinding bind(View rootView) {
        return new PeriodSelectionFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.yearPager, unnamed.R.id.previousYearButton, unnamed.R.id.yearText, unnamed.R.id.nextYearButton, unnamed.R.id.chipGroup));
    }

    public static PeriodSelectionFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PeriodSelectionFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.period_selection_fragment, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
