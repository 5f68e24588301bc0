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
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds transfer_blue_information.xml: the instant payment's additional information form (motif, references, category purpose, instruction), its loader and its submit dock.
 */
public final class TransferBlueInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ContentLoadingProgressBar loader;

    @NonNull
    public final NestedScrollView content;

    @NonNull
    public final TextInputLayout motif;

    @NonNull
    public final TextInputLayout transferblueb2bBeneficiaryRef;

    @NonNull
    public final TextInputLayout transferblueb2bSenderRef;

    @NonNull
    public final TextInputLayout categoryPurpose;

    @NonNull
    public final TextInputLayout transferblueb2bInstruction;

    @NonNull
    public final MaterialCardView dock;

    @NonNull
    public final MaterialButton submit;

    private TransferBlueInformationBinding(@NonNull LinearLayout rootView, @NonNull ContentLoadingProgressBar loader, @NonNull NestedScrollView content, @NonNull TextInputLayout motif, @NonNull TextInputLayout transferblueb2bBeneficiaryRef, @NonNull TextInputLayout transferblueb2bSenderRef, @NonNull TextInputLayout categoryPurpose, @NonNull TextInputLayout transferblueb2bInstruction, @NonNull MaterialCardView dock, @NonNull MaterialButton submit) {
        this.rootView = rootView;
        this.loader = loader;
        this.content = content;
        this.motif = motif;
        this.transferblueb2bBeneficiaryRef = transferblueb2bBeneficiaryRef;
        this.transferblueb2bSenderRef = transferblueb2bSenderRef;
        this.categoryPurpose = categoryPurpose;
        this.transferblueb2bInstruction = transferblueb2bInstruction;
        this.dock = dock;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransferBlueInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransferBlueInformationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.transfer_blue_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransferBlueInformationBinding bind(@NonNull View rootView) {
        int id = 0;
        id = unnamed.R.id.loader;
        ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
        if (loader == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.content;
        NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
        if (content == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.motif;
        TextInputLayout motif = ViewBindings.findChildViewById(rootView, id);
        if (motif == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transferblueb2b_beneficiary_ref;
        TextInputLayout transferblueb2bBeneficiaryRef = ViewBindings.findChildViewById(rootView, id);
        if (transferblueb2bBeneficiaryRef == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transferblueb2b_sender_ref;
        TextInputLayout transferblueb2bSenderRef = ViewBindings.findChildViewById(rootView, id);
        if (transferblueb2bSenderRef == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.category_purpose;
        TextInputLayout categoryPurpose = ViewBindings.findChildViewById(rootView, id);
        if (categoryPurpose == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.transferblueb2b_instruction;
        TextInputLayout transferblueb2bInstruction = ViewBindings.findChildViewById(rootView, id);
        if (transferblueb2bInstruction == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.dock;
        MaterialCardView dock = ViewBindings.findChildViewById(rootView, id);
        if (dock == null) {
            return missing(rootView, id);
        }
        id = unnamed.R.id.submit;
        MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
        if (submit == null) {
            return missing(rootView, id);
        }
        return new TransferBlueInformationBinding((LinearLayout) rootView, loader, content, motif, transferblueb2bBeneficiaryRef, transferblueb2bSenderRef, categoryPurpose, transferblueb2bInstruction, dock, submit);
    }

    private static TransferBlueInformationBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
