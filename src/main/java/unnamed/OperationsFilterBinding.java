package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the intraday operations filter screen (layout activity_intraday_operations_filter): toolbar, the operation types list and the dock with the apply button.
 */
public final class OperationsFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final RecyclerView recyclerview;
    public final CardView dock;
    public final MaterialButton applyButton;

    private OperationsFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (Toolbar) views[0];
        this.recyclerview = (RecyclerView) views[1];
        this.dock = (CardView) views[2];
        this.applyButton = (MaterialButton) views[3];
    }

    public static OperationsFilterBinding bind(View rootView) {
        return new OperationsFilterBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.recyclerview, unnamed.R.id.dock, unnamed.R.id.applyButton));
    }

    public static OperationsFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationsFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.activity_intraday_operations_filter, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
