package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.chart.bar.NeoBalanceBarChart;

/**
 * Binds the bar_chart row of the expenses screen: the income and outcome bar chart.
 */
public final class BarChartItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NeoBalanceBarChart chart;

    private BarChartItemBinding(@NonNull FrameLayout rootView, @NonNull NeoBalanceBarChart chart) {
        this.rootView = rootView;
        this.chart = chart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BarChartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BarChartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.bar_chart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BarChartItemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.chart;
        NeoBalanceBarChart chart = ViewBindings.findChildViewById(rootView, id);
        if (chart != null) {
            return new BarChartItemBinding((FrameLayout) rootView, chart);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
