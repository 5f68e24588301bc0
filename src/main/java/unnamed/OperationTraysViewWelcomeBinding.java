package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * Binds the operation trays welcome screen (Activity layout operation_trays_view_welcome).
 */
public final class OperationTraysViewWelcomeBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView validatedText;
    public final CardView dock;
    public final MaterialButton closeButton;

    private OperationTraysViewWelcomeBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.scrollView = (NestedScrollView) views[0];
        this.validatedText = (TextView) views[1];
        this.dock = (CardView) views[2];
        this.closeButton = (MaterialButton) views[3];
    }

    public static OperationTraysViewWelcomeBinding bind(View rootView) {
        return new OperationTraysViewWelcomeBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.scrollView, unnamed.R.id.validatedText, unnamed.R.id.dock, unnamed.R.id.closeButton));
    }

    public static OperationTraysViewWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OperationTraysViewWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(RequiredViews.inflate(inflater, unnamed.R.layout.operation_trays_view_welcome, parent, attachToParent));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
