package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import fr.lantabex.pulsar.ui.widget.NumberedTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a numbered text row (layout item_numbered_text): one numbered text view, which the account
 * summary row names numberedText and the highlighted explanation row orderItem.
 */
public final class ItemNumberedTextBinding implements ViewBinding {
    private final View rootView;

    public final NumberedTextView numberedText;

    public final NumberedTextView orderItem;

    private ItemNumberedTextBinding(@NonNull View rootView, @NonNull NumberedTextView numberedText, @NonNull NumberedTextView orderItem) {
        this.rootView = rootView;
        this.numberedText = numberedText;
        this.orderItem = orderItem;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNumberedTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_numbered_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNumberedTextBinding bind(@NonNull View rootView) {
        int id = R.id.numberedText;
        NumberedTextView numberedText = ViewBindings.findChildViewById(rootView, id);
        if (numberedText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        NumberedTextView orderItem = numberedText;
        return new ItemNumberedTextBinding(rootView, numberedText, orderItem);
    }
}
