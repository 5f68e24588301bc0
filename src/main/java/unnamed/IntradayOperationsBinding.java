package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the intraday operations screen (layout intraday_operations): toolbar, filter button and count, entries summary and list.
 */
public final class IntradayOperationsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;
    public final View filterButton;
    public final TextView filterCountText;
    public final TextView entriesText;
    public final RecyclerView recyclerView;

    private IntradayOperationsBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.toolbar = (Toolbar) views[0];
        this.filterButton = views[1];
        this.filterCountText = (TextView) views[2];
        this.entriesText = (TextView) views[3];
        this.recyclerView = (RecyclerView) views[4];
    }

    public static IntradayOperationsBinding bind(View rootView) {
        return new IntradayOperationsBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.toolbar, unnamed.R.id.filterButton, unnamed.R.id.filterCountText, unnamed.R.id.entriesText, unnamed.R.id.recyclerView));
    }

    public static IntradayOperationsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IntradayOperationsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.intraday_operations, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
