package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/account_tile.xml; the tile stays hidden until an account is shown.
 */
public final class AccountTileBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final LinearLayout accountTile;
    public final TextView ownerName;
    public final TextView label;
    public final TextView number;

    private AccountTileBinding(FrameLayout rootView, LinearLayout accountTile, TextView ownerName, TextView label, TextView number) {
        this.rootView = rootView;
        this.accountTile = accountTile;
        this.ownerName = ownerName;
        this.label = label;
        this.number = number;
    }

    public static AccountTileBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.accountTile;
        LinearLayout accountTile = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (accountTile == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.ownerName;
        TextView ownerName = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (ownerName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.label;
        TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (label == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.number;
        TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (number == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new AccountTileBinding((FrameLayout) rootView, accountTile, ownerName, label, number);
    }

    public static AccountTileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AccountTileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.account_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
