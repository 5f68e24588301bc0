package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds one search suggestion of the offers search (layout toaster_layout_search_text): a
 * clickable text.
 */
public final class SearchTextBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView text;

    private SearchTextBinding(TextView rootView) {
        this.rootView = rootView;
        this.text = rootView;
    }

    public static SearchTextBinding bind(View rootView) {
        return new SearchTextBinding((TextView) rootView);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
