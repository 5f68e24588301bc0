package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the account filter row of the history filters (layout account_filter_item).
 */
public final class AccountFilterItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView textView;

    public final View divider;

    private AccountFilterItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.textView = (TextView) views[0];
        this.divider = views[1];
    }

    public static AccountFilterItemBinding bind(View rootView) {
        return new AccountFilterItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.textView, unnamed.R.id.divider));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
