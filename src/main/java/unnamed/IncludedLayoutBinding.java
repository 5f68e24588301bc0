package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the request already chosen on the multi-folder signature screen (layout
 * signature_selected_request, included in detail_screen as includedLayout): its ticked checkbox,
 * label, deadline and deadline warning.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final CheckBox myRequestCheckbox;

    public final TextView myRequestLabel;

    public final TextView myRequestDueDate;

    public final ImageView myRequestDueDateWarning;

    private IncludedLayoutBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.myRequestCheckbox = (CheckBox) views[0];
        this.myRequestLabel = (TextView) views[1];
        this.myRequestDueDate = (TextView) views[2];
        this.myRequestDueDateWarning = (ImageView) views[3];
    }

    public static IncludedLayoutBinding bind(View rootView) {
        View[] views = RequiredViews.find(rootView, unnamed.R.id.myRequestCheckbox, unnamed.R.id.myRequestLabel,
                unnamed.R.id.myRequestDueDate, unnamed.R.id.myRequestDueDateWarning);
        return new IncludedLayoutBinding((LinearLayout) rootView, views);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
