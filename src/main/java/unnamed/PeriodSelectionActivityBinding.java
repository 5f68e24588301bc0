package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the period selection screen (layout period_selection_activity): the granularity tabs, their pages and the validate button.
 */
public final class PeriodSelectionActivityBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final MaterialButton validateButton;

    private PeriodSelectionActivityBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.tabLayout = (TabLayout) views[0];
        this.viewPager = (ViewPager2) views[1];
        this.validateButton = (MaterialButton) views[2];
    }

    public static PeriodSelectionActivityBinding bind(View rootView) {
        return new PeriodSelectionActivityBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.tabLayout, unnamed.R.id.viewPager, unnamed.R.id.validateButton));
    }

    public static PeriodSelectionActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PeriodSelectionActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.period_selection_activity, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
