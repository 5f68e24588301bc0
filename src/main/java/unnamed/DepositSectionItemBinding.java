package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the deposit section row (layout item_deposit_section); every public field is non-null once bind returns.
 */
public final class DepositSectionItemBinding implements ViewBinding {
    private final View rootView;

    public final TextView textView;

    private DepositSectionItemBinding(@NonNull View rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DepositSectionItemBinding bind(@NonNull View rootView) {
        int id = R.id.textView;
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new DepositSectionItemBinding(rootView, textView);
    }
}
