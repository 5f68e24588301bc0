package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the placeholder row shown while an operation loads (layout item_transition): its shimmering container.
 */
public final class TransitionItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ShimmeringFrameLayout transitionContainer;

    private TransitionItemBinding(FrameLayout rootView, View[] views) {
        this.rootView = rootView;
        this.transitionContainer = (ShimmeringFrameLayout) views[0];
    }

    public static TransitionItemBinding bind(View rootView) {
        return new TransitionItemBinding((FrameLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.transitionContainer));
    }

    public static TransitionItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransitionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.item_transition, parent, attachToParent));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
