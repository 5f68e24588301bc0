package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the orders in error screen (Activity layout operation_trays_view_detail_errors).
 */
public final class OperationTraysViewDetailErrorsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView detailErrorsCount;
    public final TextView detailErrorsDescription;
    public final MaterialButton detailErrorsToggle;
    public final RecyclerView detailErrorsList;

    private OperationTraysViewDetailErrorsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.detailErrorsCount = (TextView) views[0];
        this.detailErrorsDescription = (TextView) views[1];
        this.detailErrorsToggle = (MaterialButton) views[2];
        this.detailErrorsList = (RecyclerView) views[3];
    }

    public static OperationTraysViewDetailErrorsBinding bind(View rootView) {
        return new OperationTraysViewDetailErrorsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.detailErrorsCount, unnamed.R.id.detailErrorsDescription, unnamed.R.id.detailErrorsToggle, unnamed.R.id.detailErrorsList));
    }

    public static OperationTraysViewDetailErrorsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewDetailErrorsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view_detail_errors, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
