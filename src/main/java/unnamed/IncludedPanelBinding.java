package unnamed;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * Binds an included panel that its screen only shows or hides (the request detail's broom wagon
 * panel, the offers search's no-result and explanation panels).
 */
public final class IncludedPanelBinding implements ViewBinding {
    private final View rootView;

    private IncludedPanelBinding(View rootView) {
        this.rootView = rootView;
    }

    public static IncludedPanelBinding bind(View rootView) {
        return new IncludedPanelBinding(rootView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
