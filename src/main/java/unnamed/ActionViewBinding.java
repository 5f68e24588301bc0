package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the status row (layout item_status): the status label.
 */
public final class ActionViewBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView statusView;

    private ActionViewBinding(@NonNull FrameLayout rootView, @NonNull TextView statusView) {
        this.rootView = rootView;
        this.statusView = statusView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActionViewBinding bind(@NonNull View rootView) {
        TextView statusView = ViewBindings.findChildViewById(rootView, R.id.statusView);
        if (statusView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.statusView));
        }
        return new ActionViewBinding((FrameLayout) rootView, statusView);
    }
}
