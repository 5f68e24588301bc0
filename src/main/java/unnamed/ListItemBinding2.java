/*
 * Binds a list item layout: bind looks up five required child views under a ConstraintLayout root
 * by resource ID and keeps them in public final fields, failing on the first one that is absent.
 * The constructor is private, so instances come only from bind and every field holds a found view.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ListItemBinding2 implements ViewBinding {
    /**
     * Root passed to bind; getRoot returns it unchanged.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView amountView;

    private ListItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
                             @NonNull ImageView iconView, @NonNull ImageView arrowView, @NonNull TextView subtitleView,
                             @NonNull TextView amountView) {
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.arrowView = arrowView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemBinding2 bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Any failed lookup breaks out of this block past the constructor to the error path below;
        // the method returns only if all five lookups succeed.
        missingId: {
            id = ViewIds.d;
            TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.z;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds.T;
            ImageView arrowView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = ViewIds.Y;
            TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = ViewIds.n0;
            TextView amountView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (amountView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all five children exist.
            return new ListItemBinding2((ConstraintLayout) rootView, titleView, iconView, arrowView, subtitleView,
                    amountView);
        }
        // For example, if the lookup of ViewIds.z returns null, id still equals ViewIds.z, its
        // resource name goes into the message, and the later lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
