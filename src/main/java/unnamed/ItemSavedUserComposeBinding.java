package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/item_saved_user_compose.xml: the row itself (container) and the compose view that
 * draws the saved user. Both fields are non-null once bind returns.
 */
public final class ItemSavedUserComposeBinding implements ViewBinding {
    public final FrameLayout container;
    public final ComposeView composeView;

    private ItemSavedUserComposeBinding(FrameLayout container, ComposeView composeView) {
        this.container = container;
        this.composeView = composeView;
    }

    public static ItemSavedUserComposeBinding bind(View rootView) {
        ComposeView composeView = ViewBindings.findChildViewById(rootView, unnamed.R.id.composeView);
        if (composeView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(unnamed.R.id.composeView)));
        }
        return new ItemSavedUserComposeBinding((FrameLayout) rootView, composeView);
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }
}
