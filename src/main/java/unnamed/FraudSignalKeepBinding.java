package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import fr.lantabex.pulsar.ui.widget.NumberedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds layout/fraud_signal_keep.xml; every public field is non-null once bind returns.
 */
public final class FraudSignalKeepBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NumberedTextView keepCardBullet;
    public final TextView list1;
    public final TextView list2;
    public final TextView listBold1;
    public final TextView callInfoText;

    private FraudSignalKeepBinding(LinearLayout rootView, NumberedTextView keepCardBullet, TextView list1, TextView list2, TextView listBold1, TextView callInfoText) {
        this.rootView = rootView;
        this.keepCardBullet = keepCardBullet;
        this.list1 = list1;
        this.list2 = list2;
        this.listBold1 = listBold1;
        this.callInfoText = callInfoText;
    }

    public static FraudSignalKeepBinding bind(View rootView) {
        int id = 0;
        id = unnamed.R.id.keepCardBullet;
        NumberedTextView keepCardBullet = (NumberedTextView) ViewBindings.findChildViewById(rootView, id);
        if (keepCardBullet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.list1;
        TextView list1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (list1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.list2;
        TextView list2 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (list2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.listBold1;
        TextView listBold1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (listBold1 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = unnamed.R.id.callInfoText;
        TextView callInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (callInfoText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FraudSignalKeepBinding((LinearLayout) rootView, keepCardBullet, list1, list2, listBold1, callInfoText);
    }

    public static FraudSignalKeepBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FraudSignalKeepBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.fraud_signal_keep, parent, false);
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
