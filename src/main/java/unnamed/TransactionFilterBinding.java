package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the transaction filter screen: the filter blocks in a scroll view, the dock with its buttons, and the loader.
 */
public final class TransactionFilterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final LinearLayout content;
    public final LinearLayout accountBlock;
    public final RadioGroup accountTypeGroup;
    public final RadioGroup operationTypeGroup;
    public final LinearLayout amountsBlock;
    public final TextInputLayout minLayout;
    public final TextInputEditText minAmount;
    public final TextInputLayout maxLayout;
    public final TextInputEditText maxAmount;
    public final TextView amountError;
    public final LinearLayout transactionBlock;
    public final ChipGroup transactionTypesGroup;
    public final LinearLayout periodBlock;
    public final TextView dateFromText;
    public final TextView dateToText;
    public final RadioGroup flagGroup;
    public final LinearLayout tagsBlock;
    public final ChipGroup tagsGroup;
    public final MaterialButton showMoreTags;
    public final MaterialCardView dock;
    public final MaterialButton reset;
    public final MaterialButton submit;
    public final ContentLoadingProgressBar loader;

    private TransactionFilterBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.content = (LinearLayout) views[1];
        this.accountBlock = (LinearLayout) views[2];
        this.accountTypeGroup = (RadioGroup) views[3];
        this.operationTypeGroup = (RadioGroup) views[4];
        this.amountsBlock = (LinearLayout) views[5];
        this.minLayout = (TextInputLayout) views[6];
        this.minAmount = (TextInputEditText) views[7];
        this.maxLayout = (TextInputLayout) views[8];
        this.maxAmount = (TextInputEditText) views[9];
        this.amountError = (TextView) views[10];
        this.transactionBlock = (LinearLayout) views[11];
        this.transactionTypesGroup = (ChipGroup) views[12];
        this.periodBlock = (LinearLayout) views[13];
        this.dateFromText = (TextView) views[14];
        this.dateToText = (TextView) views[15];
        this.flagGroup = (RadioGroup) views[16];
        this.tagsBlock = (LinearLayout) views[17];
        this.tagsGroup = (ChipGroup) views[18];
        this.showMoreTags = (MaterialButton) views[19];
        this.dock = (MaterialCardView) views[20];
        this.reset = (MaterialButton) views[21];
        this.submit = (MaterialButton) views[22];
        this.loader = (ContentLoadingProgressBar) views[23];
    }

    public static TransactionFilterBinding bind(View rootView) {
        int[] ids = {unnamed.R.id.scrollView, unnamed.R.id.content, unnamed.R.id.accountBlock, unnamed.R.id.accountTypeGroup, unnamed.R.id.operationTypeGroup, unnamed.R.id.amountsBlock, unnamed.R.id.minLayout, unnamed.R.id.minAmount, unnamed.R.id.maxLayout, unnamed.R.id.maxAmount, unnamed.R.id.amountError, unnamed.R.id.transactionBlock, unnamed.R.id.transactionTypesGroup, unnamed.R.id.periodBlock, unnamed.R.id.dateFromText, unnamed.R.id.dateToText, unnamed.R.id.flagGroup, unnamed.R.id.tagsBlock, unnamed.R.id.tagsGroup, unnamed.R.id.showMoreTags, unnamed.R.id.dock, unnamed.R.id.reset, unnamed.R.id.submit, unnamed.R.id.loader};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new TransactionFilterBinding((LinearLayout) rootView, views);
    }

    public static TransactionFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransactionFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transaction_filter, parent, false);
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
