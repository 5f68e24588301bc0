package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/account_selection_item.xml (a quick balance account row: selection mark, account
 * type, owner, reference and amount); every field is non-null once bind returns.
 */
public final class AccountSelectionItemBinding implements ViewBinding {
    private final LinearLayout root;
    public final ImageView selectionMarker;
    public final TextView accountType;
    public final TextView ownerName;
    public final TextView customerReference;
    public final TextView amount;

    private AccountSelectionItemBinding(LinearLayout root, View[] views) {
        this.root = root;
        this.selectionMarker = (ImageView) views[0];
        this.accountType = (TextView) views[1];
        this.ownerName = (TextView) views[2];
        this.customerReference = (TextView) views[3];
        this.amount = (TextView) views[4];
    }

    public static AccountSelectionItemBinding bind(View rootView) {
        int[] ids = {unnamed.R.id.selectionMarker, unnamed.R.id.accountType, unnamed.R.id.ownerName,
                unnamed.R.id.customerReference, unnamed.R.id.amount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new AccountSelectionItemBinding((LinearLayout) rootView, views);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
