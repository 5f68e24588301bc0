package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the pending withdrawal codes tab (layout smartwithdrawal_pending_token_fragment): the empty-state icon and title, the codes list and the confirm/cancel actions.
 */
public final class SmartwithdrawalPendingTokenFragmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView informationIcon;
    public final TextView informationTitle;
    public final RecyclerView recyclerViewPendingToken;
    public final CardView dock;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;

    private SmartwithdrawalPendingTokenFragmentBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.informationIcon = (ImageView) views[0];
        this.informationTitle = (TextView) views[1];
        this.recyclerViewPendingToken = (RecyclerView) views[2];
        this.dock = (CardView) views[3];
        this.primaryButton = (MaterialButton) views[4];
        this.secondaryButton = (MaterialButton) views[5];
    }

    public static SmartwithdrawalPendingTokenFragmentBinding bind(View rootView) {
        return new SmartwithdrawalPendingTokenFragmentBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.informationIcon, unnamed.R.id.informationTitle, unnamed.R.id.recyclerViewPendingToken, unnamed.R.id.dock, unnamed.R.id.primaryButton, unnamed.R.id.secondaryButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
