package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds a date field that opens a calendar (layout item_date_picker).
 */
public final class ItemDatePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextInputLayout dateInputLayout;

    @NonNull
    public final TextInputEditText dateText;

    private ItemDatePickerBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout dateInputLayout, @NonNull TextInputEditText dateText) {
        this.rootView = rootView;
        this.dateInputLayout = dateInputLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_date_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDatePickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dateInputLayout;
            TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateInputLayout == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextInputEditText dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            return new ItemDatePickerBinding((LinearLayout) rootView, dateInputLayout, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
