/*
 * Binds a list screen rooted in a LinearLayout. inflate creates the screen layout and then bind
 * finds six children by id: a subtitle, an app bar, empty text, a RecyclerView, footer text and a
 * toolbar. bind stops at the first id it cannot find and throws a NullPointerException that names
 * it.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.lantabex.pulsar.sdk.ui.widget.DiscreetTextView;

public final class ListScreenBinding2 implements ViewBinding {
    private final LinearLayout rootLayout;

    public final DiscreetTextView subtitleText;

    public final AppBarLayout appBar;

    public final TextView emptyText;

    public final RecyclerView recyclerView;

    public final TextView footerText;

    public final MaterialToolbar toolbar;

    private ListScreenBinding2(LinearLayout rootLayout, DiscreetTextView subtitleText,
            AppBarLayout appBar, TextView emptyText, RecyclerView recyclerView, TextView footerText,
            MaterialToolbar toolbar) {
        this.rootLayout = rootLayout;
        this.subtitleText = subtitleText;
        this.appBar = appBar;
        this.emptyText = emptyText;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflated root is returned directly. Attaching happens on
        // the next lines, only when asked, and needs a non-null parent.
        View root = inflater.inflate(ScreenLayouts.listScreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListScreenBinding2 inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params from XML are not applied, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ListScreenBinding2 bind(View rootView) {
        int id;
        // Lookups run in field order. The first null breaks out with id set to that view's id, and
        // the remaining lookups are skipped.
        missingId: {
            id = CardIds.subtitleText;
            // The generic lookup is assigned to DiscreetTextView, so a plain view at this id
            // throws ClassCastException here.
            DiscreetTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = CardIds.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = CardIds.emptyText;
            TextView emptyText = ViewBindings.findChildViewById(rootView, id);
            if (emptyText == null) {
                break missingId;
            }

            id = CardIds.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = CardIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = CardIds.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All six children were found. The root is cast to LinearLayout without a check.
            return new ListScreenBinding2((LinearLayout) rootView, subtitleText, appBar, emptyText,
                    recyclerView, footerText, toolbar);
        }
        // Builds the message from the resource name of the id that broke out of the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
