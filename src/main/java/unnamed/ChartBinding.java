/*
 * Binds a layout holding a single required line chart and exposes the chart and the root. It fails
 * at once if the chart view is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fr.lantabex.pulsar.ui.chart.line.NeoLineChart;
import androidx.viewbinding.ViewBinding;

public final class ChartBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final NeoLineChart chart;

    private ChartBinding(
            ConstraintLayout rootView,
            NeoLineChart chart
    ) {
        this.rootView = rootView;
        this.chart = chart;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With only one lookup, a missing chart throws immediately, with its resource name in the
     * message. The root must itself be a ConstraintLayout for the final cast to succeed.
     */
    public static ChartBinding bind(View rootView) {
        int id = ChartViewIds.lineChart;
        NeoLineChart chart = ViewBindings.findChildViewById(rootView, id);
        if (chart == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ChartBinding((ConstraintLayout) rootView, chart);
    }
}
