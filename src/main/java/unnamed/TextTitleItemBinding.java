package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the text_title_item row of the expenses screen, whose root is the title text itself.
 */
public final class TextTitleItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private TextTitleItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
        this.textView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TextTitleItemBinding bind(@NonNull View rootView) {
        return new TextTitleItemBinding((TextView) rootView);
    }
}
