package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;

/**
 * Binds the documents-to-upload screen: the editorial text, the list, the empty-list image and text, and the loader over them.
 */
public final class UploadDocumentsListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView editorial;

    @NonNull
    public final RecyclerView items;

    @NonNull
    public final ImageView imageemptylist;

    @NonNull
    public final TextView tvemptylist;

    @NonNull
    public final ContentLoadingProgressBar loader;

    private UploadDocumentsListBinding(@NonNull FrameLayout rootView, @NonNull TextView editorial, @NonNull RecyclerView items, @NonNull ImageView imageemptylist, @NonNull TextView tvemptylist, @NonNull ContentLoadingProgressBar loader) {
        this.rootView = rootView;
        this.editorial = editorial;
        this.items = items;
        this.imageemptylist = imageemptylist;
        this.tvemptylist = tvemptylist;
        this.loader = loader;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UploadDocumentsListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UploadDocumentsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.upload_documents_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UploadDocumentsListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editorial;
            TextView editorial = ViewBindings.findChildViewById(rootView, id);
            if (editorial == null) {
                break missingId;
            }
            id = R.id.items;
            RecyclerView items = ViewBindings.findChildViewById(rootView, id);
            if (items == null) {
                break missingId;
            }
            id = R.id.imageemptylist;
            ImageView imageemptylist = ViewBindings.findChildViewById(rootView, id);
            if (imageemptylist == null) {
                break missingId;
            }
            id = R.id.tvemptylist;
            TextView tvemptylist = ViewBindings.findChildViewById(rootView, id);
            if (tvemptylist == null) {
                break missingId;
            }
            id = R.id.loader;
            ContentLoadingProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            return new UploadDocumentsListBinding((FrameLayout) rootView, editorial, items, imageemptylist, tvemptylist, loader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
