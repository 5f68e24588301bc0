package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds a request to sign before its due date (layout due_date_request_item).
 */
public final class DueDateRequestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView dueDate;

    @NonNull
    public final ImageView myRequestDueDateWarning;

    private DueDateRequestItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox, @NonNull TextView label, @NonNull TextView dueDate, @NonNull ImageView myRequestDueDateWarning) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.label = label;
        this.dueDate = dueDate;
        this.myRequestDueDateWarning = myRequestDueDateWarning;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DueDateRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DueDateRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.due_date_request_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DueDateRequestItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.dueDate;
            TextView dueDate = ViewBindings.findChildViewById(rootView, id);
            if (dueDate == null) {
                break missingId;
            }

            id = R.id.myRequestDueDateWarning;
            ImageView myRequestDueDateWarning = ViewBindings.findChildViewById(rootView, id);
            if (myRequestDueDateWarning == null) {
                break missingId;
            }

            return new DueDateRequestItemBinding((LinearLayout) rootView, checkbox, label, dueDate, myRequestDueDateWarning);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
