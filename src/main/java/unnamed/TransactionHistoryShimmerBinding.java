package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds transaction_history_shimmer.xml: the shimmering placeholder shown while the history loads.
 */
public final class TransactionHistoryShimmerBinding implements ViewBinding {
    @NonNull
    private final ShimmeringFrameLayout rootView;

    private TransactionHistoryShimmerBinding(@NonNull ShimmeringFrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ShimmeringFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionHistoryShimmerBinding bind(@NonNull View rootView) {
        return new TransactionHistoryShimmerBinding((ShimmeringFrameLayout) rootView);
    }
}
