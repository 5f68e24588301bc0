package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Binds the direct debit type toggle (layout y): the group and its two buttons.
 */
public final class TypeToggleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialButtonToggleGroup typeGroup;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;

    private TypeToggleBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.typeGroup = (MaterialButtonToggleGroup) views[0];
        this.firstButton = (MaterialButton) views[1];
        this.secondButton = (MaterialButton) views[2];
    }

    public static TypeToggleBinding bind(View rootView) {
        return new TypeToggleBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.typeGroup, unnamed.R.id.firstButton, unnamed.R.id.secondButton));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
