package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds currency_item.xml: one Wise currency row (icon, name, ISO code).
 */
public final class CurrencyItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView imageView;

    public final TextView nameTextView;

    public final TextView codeTextView;

    private CurrencyItemBinding(LinearLayout rootView, ImageView imageView, TextView nameTextView,
            TextView codeTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
        this.codeTextView = codeTextView;
    }

    public static CurrencyItemBinding bind(View rootView) {
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView != null) {
                id = R.id.codeTextView;
                TextView codeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (codeTextView != null) {
                    return new CurrencyItemBinding((LinearLayout) rootView, imageView, nameTextView, codeTextView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static CurrencyItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.currency_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
