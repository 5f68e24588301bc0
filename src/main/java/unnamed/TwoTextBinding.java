/*
 * Binds a LinearLayout root holding two TextViews. bind looks up both children by id and, if both
 * exist, returns a binding exposing them, with getRoot giving back the layout. Otherwise it throws
 * an exception naming the first id it could not find.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class TwoTextBinding implements ViewBinding {
    private final LinearLayout root;

    public final TextView firstText;

    public final TextView secondText;

    private TwoTextBinding(LinearLayout rootView, TextView firstText, TextView secondText) {
        this.root = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static TwoTextBinding bind(View rootView) {
        int id;
        // firstText is looked up before secondText, so if both are absent only firstText is
        // reported.
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.firstText);
        if (firstText != null) {
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.secondText);
            if (secondText != null)
                return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
            id = ViewIds.secondText;
        } else {
            id = ViewIds.firstText;
        }
        // Turns the numeric id into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
