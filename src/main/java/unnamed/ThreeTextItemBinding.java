package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a deposit row (layout three_text_item): label, expiration date and amount.
 */
public final class ThreeTextItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView labelText;
    public final TextView expirationText;
    public final TextView amountText;

    private ThreeTextItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.labelText = (TextView) views[0];
        this.expirationText = (TextView) views[1];
        this.amountText = (TextView) views[2];
    }

    public static ThreeTextItemBinding bind(View rootView) {
        return new ThreeTextItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.labelText, unnamed.R.id.expirationText, unnamed.R.id.amountText));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
