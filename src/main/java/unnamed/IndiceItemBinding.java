package unnamed;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the indice row (layout indice_item); every public field is non-null once bind returns.
 */
public final class IndiceItemBinding implements ViewBinding {
    private final View rootView;

    public final TextView title;
    public final TextView indice;

    private IndiceItemBinding(@NonNull View rootView, @NonNull TextView title, @NonNull TextView indice) {
        this.rootView = rootView;
        this.title = title;
        this.indice = indice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IndiceItemBinding bind(@NonNull View rootView) {
        int id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        id = R.id.indice;
        TextView indice = ViewBindings.findChildViewById(rootView, id);
        if (indice == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return new IndiceItemBinding(rootView, title, indice);
    }
}
