package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the content of the subscription list: the multi-SIRET and single contract lists with their titles, and the dock with the validate button.
 */
public final class RequestsBlueSubscriptionListContentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final NestedScrollView scrollview;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView multiSignatureTitle;

    @NonNull
    public final RecyclerView multiSignatureList;

    @NonNull
    public final TextView monoSignatureTitle;

    @NonNull
    public final RecyclerView monoSignatureList;

    @NonNull
    public final LinearLayout dock;

    @NonNull
    public final Button validateButton;

    private RequestsBlueSubscriptionListContentBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView scrollview, @NonNull TextView subtitle, @NonNull TextView multiSignatureTitle, @NonNull RecyclerView multiSignatureList, @NonNull TextView monoSignatureTitle, @NonNull RecyclerView monoSignatureList, @NonNull LinearLayout dock, @NonNull Button validateButton) {
        this.rootView = rootView;
        this.scrollview = scrollview;
        this.subtitle = subtitle;
        this.multiSignatureTitle = multiSignatureTitle;
        this.multiSignatureList = multiSignatureList;
        this.monoSignatureTitle = monoSignatureTitle;
        this.monoSignatureList = monoSignatureList;
        this.dock = dock;
        this.validateButton = validateButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestsBlueSubscriptionListContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestsBlueSubscriptionListContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.requests_blue_subscription_list_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestsBlueSubscriptionListContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.scrollview;
            NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.multiSignatureTitle;
            TextView multiSignatureTitle = ViewBindings.findChildViewById(rootView, id);
            if (multiSignatureTitle == null) {
                break missingId;
            }
            id = R.id.multiSignatureList;
            RecyclerView multiSignatureList = ViewBindings.findChildViewById(rootView, id);
            if (multiSignatureList == null) {
                break missingId;
            }
            id = R.id.monoSignatureTitle;
            TextView monoSignatureTitle = ViewBindings.findChildViewById(rootView, id);
            if (monoSignatureTitle == null) {
                break missingId;
            }
            id = R.id.monoSignatureList;
            RecyclerView monoSignatureList = ViewBindings.findChildViewById(rootView, id);
            if (monoSignatureList == null) {
                break missingId;
            }
            id = R.id.dock;
            LinearLayout dock = ViewBindings.findChildViewById(rootView, id);
            if (dock == null) {
                break missingId;
            }
            id = R.id.validateButton;
            Button validateButton = ViewBindings.findChildViewById(rootView, id);
            if (validateButton == null) {
                break missingId;
            }
            return new RequestsBlueSubscriptionListContentBinding((LinearLayout) rootView, scrollview, subtitle, multiSignatureTitle, multiSignatureList, monoSignatureTitle, monoSignatureList, dock, validateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
