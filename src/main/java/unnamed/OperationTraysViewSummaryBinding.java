package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the summary screen of the selected operations (Activity layout operation_trays_view_summary).
 */
public final class OperationTraysViewSummaryBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final ContentLoadingProgressBar loader;
    public final ToasterLoadingProgressBar toastLoader;
    public final RecyclerView operationTraysViewOrderRecapRecyclerView;
    public final CardView dock;
    public final MaterialButton confirmButton;

    private OperationTraysViewSummaryBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (MaterialToolbar) views[0];
        this.loader = (ContentLoadingProgressBar) views[1];
        this.toastLoader = (ToasterLoadingProgressBar) views[2];
        this.operationTraysViewOrderRecapRecyclerView = (RecyclerView) views[3];
        this.dock = (CardView) views[4];
        this.confirmButton = (MaterialButton) views[5];
    }

    public static OperationTraysViewSummaryBinding bind(View rootView) {
        return new OperationTraysViewSummaryBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.loader, unnamed.R.id.toastLoader, unnamed.R.id.operationTraysViewOrderRecapRecyclerView, unnamed.R.id.dock, unnamed.R.id.confirmButton));
    }

    public static OperationTraysViewSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view_summary, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
