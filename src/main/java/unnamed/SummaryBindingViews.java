package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBindings;

/**
 * Child lookup shared by the revolving credit summary bindings.
 */
final class SummaryBindingViews {
    private SummaryBindingViews() {
    }

    /** The child view with this id; a missing one throws, naming the id. */
    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
