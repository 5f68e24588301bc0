package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the withdrawal codes history tab (layout smartwithdrawal_history_token_fragment): the empty-state icon and title, and the codes list.
 */
public final class HistoryTokenFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView informationIcon;
    public final TextView informationTitle;
    public final RecyclerView recyclerViewPendingToken;

    private HistoryTokenFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.informationIcon = (ImageView) views[0];
        this.informationTitle = (TextView) views[1];
        this.recyclerViewPendingToken = (RecyclerView) views[2];
    }

    public static HistoryTokenFragmentBinding bind(View rootView) {
        return new HistoryTokenFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.informationIcon, unnamed.R.id.informationTitle, unnamed.R.id.recyclerViewPendingToken));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
