package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import fr.lantabex.pulsar.ui.widget.ContentLoadingProgressBar;
import fr.lantabex.pulsar.ui.widget.ToasterLoadingProgressBar;

/**
 * Binds the transaction alert settings screen: its name, amount, types and income fields, the save dock and the loaders.
 */
public final class CoachNotificationsTransactionsSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView transactionsScrollContent;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final TextInputEditText nameEditText;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final TextInputEditText amountEditText;

    @NonNull
    public final LinearLayout typesContainer;

    @NonNull
    public final RadioGroup incomeRadioGroup;

    @NonNull
    public final LinearLayout saveChoiceDock;

    @NonNull
    public final TextView saveChoiceButtonInformationEmpty;

    @NonNull
    public final MaterialButton saveButton;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final ContentLoadingProgressBar transactionsLoader;

    @NonNull
    public final ToasterLoadingProgressBar settingsTransactionsUpdateLoader;

    @NonNull
    public final ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout;

    private CoachNotificationsTransactionsSettingsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView transactionsScrollContent, @NonNull TextInputLayout nameInputLayout, @NonNull TextInputEditText nameEditText, @NonNull TextInputLayout amountInputLayout, @NonNull TextInputEditText amountEditText, @NonNull LinearLayout typesContainer, @NonNull RadioGroup incomeRadioGroup, @NonNull LinearLayout saveChoiceDock, @NonNull TextView saveChoiceButtonInformationEmpty, @NonNull MaterialButton saveButton, @NonNull MaterialButton deleteButton, @NonNull ContentLoadingProgressBar transactionsLoader, @NonNull ToasterLoadingProgressBar settingsTransactionsUpdateLoader, @NonNull ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout) {
        this.rootView = rootView;
        this.transactionsScrollContent = transactionsScrollContent;
        this.nameInputLayout = nameInputLayout;
        this.nameEditText = nameEditText;
        this.amountInputLayout = amountInputLayout;
        this.amountEditText = amountEditText;
        this.typesContainer = typesContainer;
        this.incomeRadioGroup = incomeRadioGroup;
        this.saveChoiceDock = saveChoiceDock;
        this.saveChoiceButtonInformationEmpty = saveChoiceButtonInformationEmpty;
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.transactionsLoader = transactionsLoader;
        this.settingsTransactionsUpdateLoader = settingsTransactionsUpdateLoader;
        this.errorGenericServiceUnavailableLayout = errorGenericServiceUnavailableLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoachNotificationsTransactionsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoachNotificationsTransactionsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coach_notifications_transactions_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoachNotificationsTransactionsSettingsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.transactionsScrollContent;
        NestedScrollView transactionsScrollContent = ViewBindings.findChildViewById(rootView, id);
        if (transactionsScrollContent != null) {
            id = R.id.nameInputLayout;
            TextInputLayout nameInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameInputLayout != null) {
                id = R.id.nameEditText;
                TextInputEditText nameEditText = ViewBindings.findChildViewById(rootView, id);
                if (nameEditText != null) {
                    id = R.id.amountInputLayout;
                    TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
                    if (amountInputLayout != null) {
                        id = R.id.amountEditText;
                        TextInputEditText amountEditText = ViewBindings.findChildViewById(rootView, id);
                        if (amountEditText != null) {
                            id = R.id.typesContainer;
                            LinearLayout typesContainer = ViewBindings.findChildViewById(rootView, id);
                            if (typesContainer != null) {
                                id = R.id.incomeRadioGroup;
                                RadioGroup incomeRadioGroup = ViewBindings.findChildViewById(rootView, id);
                                if (incomeRadioGroup != null) {
                                    id = R.id.saveChoiceDock;
                                    LinearLayout saveChoiceDock = ViewBindings.findChildViewById(rootView, id);
                                    if (saveChoiceDock != null) {
                                        id = R.id.saveChoiceButtonInformationEmpty;
                                        TextView saveChoiceButtonInformationEmpty = ViewBindings.findChildViewById(rootView, id);
                                        if (saveChoiceButtonInformationEmpty != null) {
                                            id = R.id.saveButton;
                                            MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
                                            if (saveButton != null) {
                                                id = R.id.deleteButton;
                                                MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
                                                if (deleteButton != null) {
                                                    id = R.id.transactionsLoader;
                                                    ContentLoadingProgressBar transactionsLoader = ViewBindings.findChildViewById(rootView, id);
                                                    if (transactionsLoader != null) {
                                                        id = R.id.settingsTransactionsUpdateLoader;
                                                        ToasterLoadingProgressBar settingsTransactionsUpdateLoader = ViewBindings.findChildViewById(rootView, id);
                                                        if (settingsTransactionsUpdateLoader != null) {
                                                            id = R.id.errorGenericServiceUnavailableLayout;
                                                            View errorGenericServiceUnavailableLayoutView = ViewBindings.findChildViewById(rootView, id);
                                                            if (errorGenericServiceUnavailableLayoutView != null) {
                                                                ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout = ErrorGenericServiceUnavailableBinding.bind(errorGenericServiceUnavailableLayoutView);
                                                                return new CoachNotificationsTransactionsSettingsBinding((FrameLayout) rootView, transactionsScrollContent, nameInputLayout, nameEditText, amountInputLayout, amountEditText, typesContainer, incomeRadioGroup, saveChoiceDock, saveChoiceButtonInformationEmpty, saveButton, deleteButton, transactionsLoader, settingsTransactionsUpdateLoader, errorGenericServiceUnavailableLayout);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
