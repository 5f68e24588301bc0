/*
 * Gives typed access to an item row's action button, icon, title and subtitle, which bind() finds
 * by ID under a ConstraintLayout root and which inflate() creates first.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ItemRowBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private ItemRowBinding(@NonNull ConstraintLayout root,
                           @NonNull MaterialButton actionButton,
                           @NonNull ImageView icon,
                           @NonNull TextView titleText,
                           @NonNull TextView subtitleText) {
        this.root = root;
        this.actionButton = actionButton;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent: the row is inflated without container layout params and is not attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater layoutInflater,
                                         @Nullable ViewGroup viewGroup,
                                         boolean z) {
        // attachToRoot stays false so the parent only provides layout params; with z true the row
        // is added by hand and viewGroup must be non-null.
        View inflate = layoutInflater.inflate(ItemRowLayouts.item_row, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View view) {
        // i always holds the ID being looked up, so the error below names the first absent view;
        // the order is action button, icon, title, subtitle.
        int i = ItemRowIds.actionButton;
        MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (actionButton != null) {
            i = ItemRowIds.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, i);
            if (icon != null) {
                i = ItemRowIds.titleText;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, i);
                if (titleText != null) {
                    i = ItemRowIds.subtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, i);
                    if (subtitleText != null) {
                        // Only reached with all four children found; the root cast throws
                        // ClassCastException if view is another type.
                        return new ItemRowBinding((ConstraintLayout) view, actionButton, icon, titleText, subtitleText);
                    }
                }
            }
        }
        // E.g. a missing subtitle leaves i at ItemRowIds.subtitleText and the message ends with
        // that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
