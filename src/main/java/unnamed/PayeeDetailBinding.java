package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds payee_detail.xml: a payee: name, holder, IBAN and bank, and the transfer, edit and delete actions.
 */
public final class PayeeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar transferPayeeDetailLoader;

    @NonNull
    public final ToasterLoadingProgressBar transferPayeeDetailToaster;

    @NonNull
    public final NestedScrollView payeeDetailScrollContent;

    @NonNull
    public final ItemTitleWithValue transferPayeeName;

    @NonNull
    public final ItemTitleWithValue transferPayeeTitular;

    @NonNull
    public final ItemTitleWithValue transferPayeeIban;

    @NonNull
    public final ItemTitleWithValue transferPayeeBank;

    @NonNull
    public final MaterialCardView buttonEditionPayeeDetailContainer;

    @NonNull
    public final MaterialButton transferPayeeMakeTransfer;

    @NonNull
    public final MaterialButton transferPayeeEdit;

    @NonNull
    public final MaterialButton transferPayeeDelete;

    private PayeeDetailBinding(@NonNull LinearLayout rootView, @NonNull ContentLoadingProgressBar transferPayeeDetailLoader, @NonNull ToasterLoadingProgressBar transferPayeeDetailToaster, @NonNull NestedScrollView payeeDetailScrollContent, @NonNull ItemTitleWithValue transferPayeeName, @NonNull ItemTitleWithValue transferPayeeTitular, @NonNull ItemTitleWithValue transferPayeeIban, @NonNull ItemTitleWithValue transferPayeeBank, @NonNull MaterialCardView buttonEditionPayeeDetailContainer, @NonNull MaterialButton transferPayeeMakeTransfer, @NonNull MaterialButton transferPayeeEdit, @NonNull MaterialButton transferPayeeDelete) {
        this.rootView = rootView;
        this.transferPayeeDetailLoader = transferPayeeDetailLoader;
        this.transferPayeeDetailToaster = transferPayeeDetailToaster;
        this.payeeDetailScrollContent = payeeDetailScrollContent;
        this.transferPayeeName = transferPayeeName;
        this.transferPayeeTitular = transferPayeeTitular;
        this.transferPayeeIban = transferPayeeIban;
        this.transferPayeeBank = transferPayeeBank;
        this.buttonEditionPayeeDetailContainer = buttonEditionPayeeDetailContainer;
        this.transferPayeeMakeTransfer = transferPayeeMakeTransfer;
        this.transferPayeeEdit = transferPayeeEdit;
        this.transferPayeeDelete = transferPayeeDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayeeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayeeDetailBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.payee_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayeeDetailBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.transfer_payee_detail_loader;
        ContentLoadingProgressBar transferPayeeDetailLoader = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeDetailLoader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_detail_toaster;
        ToasterLoadingProgressBar transferPayeeDetailToaster = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeDetailToaster == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.payee_detail_scroll_content;
        NestedScrollView payeeDetailScrollContent = ViewBindings.findChildViewById(rootView, id);
        if (payeeDetailScrollContent == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_name;
        ItemTitleWithValue transferPayeeName = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeName == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_titular;
        ItemTitleWithValue transferPayeeTitular = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeTitular == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_iban;
        ItemTitleWithValue transferPayeeIban = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeIban == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_bank;
        ItemTitleWithValue transferPayeeBank = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeBank == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.button_edition_payee_detail_container;
        MaterialCardView buttonEditionPayeeDetailContainer = ViewBindings.findChildViewById(rootView, id);
        if (buttonEditionPayeeDetailContainer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_make_transfer;
        MaterialButton transferPayeeMakeTransfer = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeMakeTransfer == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_edit;
        MaterialButton transferPayeeEdit = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeEdit == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transfer_payee_delete;
        MaterialButton transferPayeeDelete = ViewBindings.findChildViewById(rootView, id);
        if (transferPayeeDelete == null) {
            return missing(rootView, id);
        }
        return new PayeeDetailBinding((LinearLayout) rootView, transferPayeeDetailLoader, transferPayeeDetailToaster, payeeDetailScrollContent, transferPayeeName, transferPayeeTitular, transferPayeeIban, transferPayeeBank, buttonEditionPayeeDetailContainer, transferPayeeMakeTransfer, transferPayeeEdit, transferPayeeDelete);
    }

    private static PayeeDetailBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
