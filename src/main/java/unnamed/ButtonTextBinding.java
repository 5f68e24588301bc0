/*
 * Wraps a LinearLayout holding a button, title and subtitle, resolving each child by ID in bind()
 * and throwing if any one is absent.
 */
package unnamed;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private ButtonTextBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull MaterialButton button,
            @NonNull TextView title,
            @NonNull TextView subtitle) {
        this.rootView = linearLayout;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, so the exception below names the first missing
        // view.
        int i = ButtonTextIds.button;

        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = ButtonTextIds.title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, i);
            if (title != null) {
                i = ButtonTextIds.subtitle;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, i);
                if (subtitle != null) {
                    // The root itself is cast, not looked up; a root of another type throws
                    // ClassCastException.
                    return new ButtonTextBinding((LinearLayout) view, button, title, subtitle);
                }
            }
        }
        // If the title lookup fails, i is still ButtonTextIds.title and the message ends with that
        // ID's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
