package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the title row of a request detail: its label and the expiry tag.
 */
public final class RequestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView myRequestLabel;

    @NonNull
    public final TextView myRequestTag;

    private RequestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myRequestLabel, @NonNull TextView myRequestTag) {
        this.rootView = rootView;
        this.myRequestLabel = myRequestLabel;
        this.myRequestTag = myRequestTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RequestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.request_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RequestItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.myRequestLabel;
            TextView myRequestLabel = ViewBindings.findChildViewById(rootView, id);
            if (myRequestLabel == null) {
                break missingId;
            }
            id = R.id.myRequestTag;
            TextView myRequestTag = ViewBindings.findChildViewById(rootView, id);
            if (myRequestTag == null) {
                break missingId;
            }
            return new RequestItemBinding((LinearLayout) rootView, myRequestLabel, myRequestTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
