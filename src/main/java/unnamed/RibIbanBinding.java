package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the rib_iban layout; every public field is non-null once bind returns.
 */
public final class RibIbanBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final ContentLoadingProgressBar loader;

    public final ToasterLoadingProgressBar toaster;

    public final NestedScrollView scrollView;

    public final TextView accountLabel;

    public final TextView accountOwner;

    public final RibIbanRowBinding ibanItem;

    public final RibIbanRowBinding bicItem;

    public final LinearLayout ribGroup;

    public final RibIbanRowBinding bankCodeRow;

    public final RibIbanRowBinding deskCodeRow;

    public final RibIbanRowBinding accountNumberRow;

    public final RibIbanRowBinding ribKeyRow;

    public final TextView domiciliation;

    public final TextView bank;

    public final TextView unavailability;

    public final CardView dock;

    public final MaterialButton download;

    public final MaterialButton share;

    private RibIbanBinding(FrameLayout rootView, ContentLoadingProgressBar loader, ToasterLoadingProgressBar toaster, NestedScrollView scrollView, TextView accountLabel, TextView accountOwner, RibIbanRowBinding ibanItem, RibIbanRowBinding bicItem, LinearLayout ribGroup, RibIbanRowBinding bankCodeRow, RibIbanRowBinding deskCodeRow, RibIbanRowBinding accountNumberRow, RibIbanRowBinding ribKeyRow, TextView domiciliation, TextView bank, TextView unavailability, CardView dock, MaterialButton download, MaterialButton share) {
        this.rootView = rootView;
        this.loader = loader;
        this.toaster = toaster;
        this.scrollView = scrollView;
        this.accountLabel = accountLabel;
        this.accountOwner = accountOwner;
        this.ibanItem = ibanItem;
        this.bicItem = bicItem;
        this.ribGroup = ribGroup;
        this.bankCodeRow = bankCodeRow;
        this.deskCodeRow = deskCodeRow;
        this.accountNumberRow = accountNumberRow;
        this.ribKeyRow = ribKeyRow;
        this.domiciliation = domiciliation;
        this.bank = bank;
        this.unavailability = unavailability;
        this.dock = dock;
        this.download = download;
        this.share = share;
    }

    public static RibIbanBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.toaster;
        ToasterLoadingProgressBar toaster = ViewBindings.findChildViewById(rootView, id);
        if (toaster == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.scrollView;
        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
        if (scrollView == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.accountLabel;
        TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
        if (accountLabel == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.accountOwner;
        TextView accountOwner = ViewBindings.findChildViewById(rootView, id);
        if (accountOwner == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.ibanItem;
        View ibanItemView = ViewBindings.findChildViewById(rootView, id);
        if (ibanItemView == null) {
            return missing(rootView, id);
        }
        RibIbanRowBinding ibanItem = RibIbanRowBinding.bind(ibanItemView);
        id = unnamed.R.id.bicItem;
        View bicItemView = ViewBindings.findChildViewById(rootView, id);
        if (bicItemView == null) {
            return missing(rootView, id);
        }
        RibIbanRowBinding bicItem = RibIbanRowBinding.bind(bicItemView);
        id = unnamed.R.id.ribGroup;
        LinearLayout ribGroup = ViewBindings.findChildViewById(rootView, id);
        if (ribGroup == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.bankCodeRow;
        View bankCodeRowView = ViewBindings.findChildViewById(rootView, id);
        if (bankCodeRowView == null) {
            return missing(rootView, id);
        }
        RibIbanRowBinding bankCodeRow = RibIbanRowBinding.bind(bankCodeRowView);
        id = unnamed.R.id.deskCodeRow;
        View deskCodeRowView = ViewBindings.findChildViewById(rootView, id);
        if (deskCodeRowView == null) {
            return missing(rootView, id);
        }
        RibIbanRowBinding deskCodeRow = RibIbanRowBinding.bind(deskCodeRowView);
        id = unnamed.R.id.accountNumberRow;
        View accountNumberRowView = ViewBindings.findChildViewById(rootView, id);
        if (accountNumberRowView == null) {
            return missing(rootView, id);
        }
        RibIbanRowBinding accountNumberRow = RibIbanRowBinding.bind(accountNumberRowView);
        id = unnamed.R.id.ribKeyRow;
        View ribKeyRowView = ViewBindings.findChildViewById(rootView, id);
        if (ribKeyRowView == null) {
            return missing(rootView, id);
        }
        RibIbanRowBinding ribKeyRow = RibIbanRowBinding.bind(ribKeyRowView);
        id = unnamed.R.id.domiciliation;
        TextView domiciliation = ViewBindings.findChildViewById(rootView, id);
        if (domiciliation == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.bank;
        TextView bank = ViewBindings.findChildViewById(rootView, id);
        if (bank == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.unavailability;
        TextView unavailability = ViewBindings.findChildViewById(rootView, id);
        if (unavailability == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        CardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.download;
        MaterialButton download = ViewBindings.findChildViewById(rootView, id);
        if (download == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.share;
        MaterialButton share = ViewBindings.findChildViewById(rootView, id);
        if (share == null) {
            return missing(rootView, id);
        }
        return new RibIbanBinding((FrameLayout) rootView, loader, toaster, scrollView, accountLabel, accountOwner, ibanItem, bicItem, ribGroup, bankCodeRow, deskCodeRow, accountNumberRow, ribKeyRow, domiciliation, bank, unavailability, dock, download, share);
    }

    private static RibIbanBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RibIbanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RibIbanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.rib_iban, parent, false);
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
