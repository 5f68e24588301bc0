package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binds a transfer file row (layout transfer_files_item): title, identifier, date and processing progress.
 */
public final class TransferFilesItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView title;
    public final TextView identifierText;
    public final TextView dateText;
    public final LinearProgressIndicator progressBar;
    public final TextView progressText;
    public final TextView doneText;

    private TransferFilesItemBinding(LinearLayout rootView, View[] views) {
        this.rootView = rootView;
        this.title = (TextView) views[0];
        this.identifierText = (TextView) views[1];
        this.dateText = (TextView) views[2];
        this.progressBar = (LinearProgressIndicator) views[3];
        this.progressText = (TextView) views[4];
        this.doneText = (TextView) views[5];
    }

    public static TransferFilesItemBinding bind(View rootView) {
        return new TransferFilesItemBinding((LinearLayout) rootView, RequiredViews.find(rootView, unnamed.R.id.title, unnamed.R.id.identifierText, unnamed.R.id.dateText, unnamed.R.id.progressBar, unnamed.R.id.progressText, unnamed.R.id.doneText));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
