package unnamed;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ItemTitleWithValue;

/**
 * Binds the card requirement row (layout pulsar__membership_card_requirement); every public field is non-null once bind returns.
 */
public final class PulsarMembershipCardRequirementBinding implements ViewBinding {
    private final View rootView;

    public final ItemTitleWithValue detailRequirementType;
    public final ItemTitleWithValue detailAmount;
    public final ItemTitleWithValue detailDuration;
    public final ItemTitleWithValue detailMonthly;

    private PulsarMembershipCardRequirementBinding(@NonNull View rootView, @NonNull ItemTitleWithValue detailRequirementType, @NonNull ItemTitleWithValue detailAmount, @NonNull ItemTitleWithValue detailDuration, @NonNull ItemTitleWithValue detailMonthly) {
        this.rootView = rootView;
        this.detailRequirementType = detailRequirementType;
        this.detailAmount = detailAmount;
        this.detailDuration = detailDuration;
        this.detailMonthly = detailMonthly;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PulsarMembershipCardRequirementBinding bind(@NonNull View rootView) {
        int id = R.id.detailRequirementType;
        ItemTitleWithValue detailRequirementType = ViewBindings.findChildViewById(rootView, id);
        if (detailRequirementType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.detailAmount;
        ItemTitleWithValue detailAmount = ViewBindings.findChildViewById(rootView, id);
        if (detailAmount == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.detailDuration;
        ItemTitleWithValue detailDuration = ViewBindings.findChildViewById(rootView, id);
        if (detailDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.detailMonthly;
        ItemTitleWithValue detailMonthly = ViewBindings.findChildViewById(rootView, id);
        if (detailMonthly == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new PulsarMembershipCardRequirementBinding(rootView, detailRequirementType, detailAmount, detailDuration, detailMonthly);
    }
}
