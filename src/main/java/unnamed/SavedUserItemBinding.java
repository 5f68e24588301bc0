package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds saved_user_item: a saved user's row, drawn in Compose.
 */
public final class SavedUserItemBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ComposeView composeView;

    private SavedUserItemBinding(FrameLayout rootView, ComposeView composeView) {
        this.rootView = rootView;
        this.composeView = composeView;
    }

    public static SavedUserItemBinding bind(View rootView) {
        ComposeView composeView = ViewBindings.findChildViewById(rootView, R.id.composeView);
        if (composeView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.composeView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new SavedUserItemBinding((FrameLayout) rootView, composeView);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
