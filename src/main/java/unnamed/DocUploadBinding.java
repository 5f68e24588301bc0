package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the doc_upload layout; every public field is non-null once bind returns.
 */
public final class DocUploadBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout fl_content_root;

    private DocUploadBinding(LinearLayout rootView, FrameLayout fl_content_root) {
        this.rootView = rootView;
        this.fl_content_root = fl_content_root;
    }

    public static DocUploadBinding bind(View rootView) {
        int id;
        id = unnamed.R.id.fl_content_root;
        FrameLayout fl_content_root = ViewBindings.findChildViewById(rootView, id);
        if (fl_content_root == null) {
            return missing(rootView, id);
        }
        return new DocUploadBinding((LinearLayout) rootView, fl_content_root);
    }

    private static DocUploadBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DocUploadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DocUploadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(unnamed.R.layout.doc_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
