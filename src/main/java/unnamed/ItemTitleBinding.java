package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the title row (layout item_title): one title view, which the onboarding title row names
 * titleText and the account list info row itemTitle.
 */
public final class ItemTitleBinding implements ViewBinding {
    private final View rootView;

    public final TextView titleText;

    public final TextView itemTitle;

    private ItemTitleBinding(@NonNull View rootView, @NonNull TextView titleText, @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new ItemTitleBinding(rootView, titleText, titleText);
    }
}
