package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds item_sticker.xml: one account row with its pro sticker, title, amount, number and owner.
 */
public final class StickerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LinearLayout container;

    public final TextView sticker;

    public final TextView title;

    public final TextView amount;

    public final TextView accountNumber;

    public final TextView accountOwner;

    private StickerBinding(LinearLayout rootView, TextView sticker, TextView title, TextView amount,
            TextView accountNumber, TextView accountOwner) {
        this.rootView = rootView;
        this.container = rootView;
        this.sticker = sticker;
        this.title = title;
        this.amount = amount;
        this.accountNumber = accountNumber;
        this.accountOwner = accountOwner;
    }

    public static StickerBinding bind(View rootView) {
        int id = R.id.sticker;
        TextView sticker = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (sticker != null) {
            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.amount;
                TextView amount = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (amount != null) {
                    id = R.id.accountNumber;
                    TextView accountNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (accountNumber != null) {
                        id = R.id.accountOwner;
                        TextView accountOwner = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (accountOwner != null) {
                            return new StickerBinding((LinearLayout) rootView, sticker, title, amount,
                                    accountNumber, accountOwner);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static StickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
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
