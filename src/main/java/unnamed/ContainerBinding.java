/*
 * Wraps a root LinearLayout as a view binding with no child views. bind checks that the view is
 * non-null and casts it.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.LinearLayout;

public final class ContainerBinding implements ViewBinding {
    private final LinearLayout rootLayout;

    private ContainerBinding(LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ContainerBinding bind(View rootView) {
        if (rootView == null) {
            // A null root would pass the cast without error, so it is rejected here rather than
            // stored.
            throw new NullPointerException("rootView");
        }

        return new ContainerBinding((LinearLayout) rootView);
    }
}
