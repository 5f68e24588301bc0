package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.shimmer.ShimmeringFrameLayout;

/**
 * Binds the agency detail screen: toolbar, shimmer, the agency block (title, status, address, open days), its action rows, the optimal offer button and the service-unavailable state.
 */
public final class ActivityContactAgencyDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ShimmeringFrameLayout shimmeringView;

    @NonNull
    public final LinearLayout contactContentReady;

    @NonNull
    public final ImageView agencyImageIndicator;

    @NonNull
    public final TextView agencyTextIndicatorStatus;

    @NonNull
    public final TextView agencyTextIndicatorClosing;

    @NonNull
    public final TextView agencyTextIndicatorAppointment;

    @NonNull
    public final ImageView agencyImageIndicatorGeolocation;

    @NonNull
    public final TextView agencyTitle;

    @NonNull
    public final TextView agencyDescription;

    @NonNull
    public final TextView agencyName;

    @NonNull
    public final TextView agencyAddress;

    @NonNull
    public final LinearLayout agencyDetailGroup;

    @NonNull
    public final RecyclerView agencyOpenDaysRecyclerView;

    @NonNull
    public final RecyclerView agencyMenuRecyclerView;

    @NonNull
    public final Button optimalOfferButton;

    @NonNull
    public final ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout;

    private ActivityContactAgencyDetailBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ShimmeringFrameLayout shimmeringView, @NonNull LinearLayout contactContentReady, @NonNull ImageView agencyImageIndicator, @NonNull TextView agencyTextIndicatorStatus, @NonNull TextView agencyTextIndicatorClosing, @NonNull TextView agencyTextIndicatorAppointment, @NonNull ImageView agencyImageIndicatorGeolocation, @NonNull TextView agencyTitle, @NonNull TextView agencyDescription, @NonNull TextView agencyName, @NonNull TextView agencyAddress, @NonNull LinearLayout agencyDetailGroup, @NonNull RecyclerView agencyOpenDaysRecyclerView, @NonNull RecyclerView agencyMenuRecyclerView, @NonNull Button optimalOfferButton, @NonNull ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.shimmeringView = shimmeringView;
        this.contactContentReady = contactContentReady;
        this.agencyImageIndicator = agencyImageIndicator;
        this.agencyTextIndicatorStatus = agencyTextIndicatorStatus;
        this.agencyTextIndicatorClosing = agencyTextIndicatorClosing;
        this.agencyTextIndicatorAppointment = agencyTextIndicatorAppointment;
        this.agencyImageIndicatorGeolocation = agencyImageIndicatorGeolocation;
        this.agencyTitle = agencyTitle;
        this.agencyDescription = agencyDescription;
        this.agencyName = agencyName;
        this.agencyAddress = agencyAddress;
        this.agencyDetailGroup = agencyDetailGroup;
        this.agencyOpenDaysRecyclerView = agencyOpenDaysRecyclerView;
        this.agencyMenuRecyclerView = agencyMenuRecyclerView;
        this.optimalOfferButton = optimalOfferButton;
        this.errorGenericServiceUnavailableLayout = errorGenericServiceUnavailableLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityContactAgencyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityContactAgencyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_contact_agency_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityContactAgencyDetailBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.shimmeringView;
            ShimmeringFrameLayout shimmeringView = ViewBindings.findChildViewById(rootView, id);
            if (shimmeringView == null) {
                break missingId;
            }
            id = R.id.contactContentReady;
            LinearLayout contactContentReady = ViewBindings.findChildViewById(rootView, id);
            if (contactContentReady == null) {
                break missingId;
            }
            id = R.id.agencyImageIndicator;
            ImageView agencyImageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (agencyImageIndicator == null) {
                break missingId;
            }
            id = R.id.agencyTextIndicatorStatus;
            TextView agencyTextIndicatorStatus = ViewBindings.findChildViewById(rootView, id);
            if (agencyTextIndicatorStatus == null) {
                break missingId;
            }
            id = R.id.agencyTextIndicatorClosing;
            TextView agencyTextIndicatorClosing = ViewBindings.findChildViewById(rootView, id);
            if (agencyTextIndicatorClosing == null) {
                break missingId;
            }
            id = R.id.agencyTextIndicatorAppointment;
            TextView agencyTextIndicatorAppointment = ViewBindings.findChildViewById(rootView, id);
            if (agencyTextIndicatorAppointment == null) {
                break missingId;
            }
            id = R.id.agencyImageIndicatorGeolocation;
            ImageView agencyImageIndicatorGeolocation = ViewBindings.findChildViewById(rootView, id);
            if (agencyImageIndicatorGeolocation == null) {
                break missingId;
            }
            id = R.id.agencyTitle;
            TextView agencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (agencyTitle == null) {
                break missingId;
            }
            id = R.id.agencyDescription;
            TextView agencyDescription = ViewBindings.findChildViewById(rootView, id);
            if (agencyDescription == null) {
                break missingId;
            }
            id = R.id.agencyName;
            TextView agencyName = ViewBindings.findChildViewById(rootView, id);
            if (agencyName == null) {
                break missingId;
            }
            id = R.id.agencyAddress;
            TextView agencyAddress = ViewBindings.findChildViewById(rootView, id);
            if (agencyAddress == null) {
                break missingId;
            }
            id = R.id.agencyDetailGroup;
            LinearLayout agencyDetailGroup = ViewBindings.findChildViewById(rootView, id);
            if (agencyDetailGroup == null) {
                break missingId;
            }
            id = R.id.agencyOpenDaysRecyclerView;
            RecyclerView agencyOpenDaysRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (agencyOpenDaysRecyclerView == null) {
                break missingId;
            }
            id = R.id.agencyMenuRecyclerView;
            RecyclerView agencyMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (agencyMenuRecyclerView == null) {
                break missingId;
            }
            id = R.id.optimalOfferButton;
            Button optimalOfferButton = ViewBindings.findChildViewById(rootView, id);
            if (optimalOfferButton == null) {
                break missingId;
            }
            id = R.id.errorGenericServiceUnavailableLayout;
            View errorGenericServiceUnavailableLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (errorGenericServiceUnavailableLayoutView == null) {
                break missingId;
            }
            ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout = ErrorGenericServiceUnavailableBinding.bind(errorGenericServiceUnavailableLayoutView);
            return new ActivityContactAgencyDetailBinding((LinearLayout) rootView, toolbar, shimmeringView, contactContentReady, agencyImageIndicator, agencyTextIndicatorStatus, agencyTextIndicatorClosing, agencyTextIndicatorAppointment, agencyImageIndicatorGeolocation, agencyTitle, agencyDescription, agencyName, agencyAddress, agencyDetailGroup, agencyOpenDaysRecyclerView, agencyMenuRecyclerView, optimalOfferButton, errorGenericServiceUnavailableLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
