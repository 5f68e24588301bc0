/*
 * Binds a thumbnail item layout by finding its title, icon and subtitle views. It returns a
 * binding with all three set, or throws naming the first view that is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ThumbnailItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView titleView;

    public final ImageView iconView;

    public final TextView subtitleView;

    private ThumbnailItemBinding(
            ConstraintLayout rootView,
            TextView titleView,
            ImageView iconView,
            TextView subtitleView
    ) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The search order is title, icon, subtitle. If the icon is missing, id is
     * ViewIds.thumbnailIcon when the block exits, and the subtitle is never looked up.
     */
    public static ThumbnailItemBinding bind(View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            id = ViewIds.thumbnailTitle;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.thumbnailIcon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.thumbnailSubtitle;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // The root passed in must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ThumbnailItemBinding((ConstraintLayout) rootView, titleView, iconView,
                    subtitleView);
        }
        // Resolves the missing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
