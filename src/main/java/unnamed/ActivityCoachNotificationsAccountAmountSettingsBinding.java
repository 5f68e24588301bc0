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
 * Binds the coach account-balance alert settings screen (activity_coach_notifications_account_amount_settings).
 */
public final class ActivityCoachNotificationsAccountAmountSettingsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NestedScrollView accountAmountScrollContent;

    @NonNull
    public final TextInputLayout amountInputLayout;

    @NonNull
    public final TextInputEditText textInputEditText;

    @NonNull
    public final RadioGroup typeRadioGroup;

    @NonNull
    public final AccountChoiceRowBinding footerBinding;

    @NonNull
    public final LinearLayout saveChoiceDock;

    @NonNull
    public final TextView saveChoiceButtonInformationError;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final MaterialButton deleteButton;

    @NonNull
    public final ContentLoadingProgressBar contentLoader;

    @NonNull
    public final ToasterLoadingProgressBar settingsUpdateLoader;

    @NonNull
    public final ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout;

    private ActivityCoachNotificationsAccountAmountSettingsBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView accountAmountScrollContent, @NonNull TextInputLayout amountInputLayout, @NonNull TextInputEditText textInputEditText, @NonNull RadioGroup typeRadioGroup, @NonNull AccountChoiceRowBinding footerBinding, @NonNull LinearLayout saveChoiceDock, @NonNull TextView saveChoiceButtonInformationError, @NonNull MaterialButton secondaryButton, @NonNull MaterialButton deleteButton, @NonNull ContentLoadingProgressBar contentLoader, @NonNull ToasterLoadingProgressBar settingsUpdateLoader, @NonNull ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout) {
        this.rootView = rootView;
        this.accountAmountScrollContent = accountAmountScrollContent;
        this.amountInputLayout = amountInputLayout;
        this.textInputEditText = textInputEditText;
        this.typeRadioGroup = typeRadioGroup;
        this.footerBinding = footerBinding;
        this.saveChoiceDock = saveChoiceDock;
        this.saveChoiceButtonInformationError = saveChoiceButtonInformationError;
        this.secondaryButton = secondaryButton;
        this.deleteButton = deleteButton;
        this.contentLoader = contentLoader;
        this.settingsUpdateLoader = settingsUpdateLoader;
        this.errorGenericServiceUnavailableLayout = errorGenericServiceUnavailableLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoachNotificationsAccountAmountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoachNotificationsAccountAmountSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_coach_notifications_account_amount_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCoachNotificationsAccountAmountSettingsBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.accountAmountScrollContent;
        NestedScrollView accountAmountScrollContent = ViewBindings.findChildViewById(rootView, id);
        if (accountAmountScrollContent != null) {
            id = R.id.amountInputLayout;
            TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountInputLayout != null) {
                id = R.id.textInputEditText;
                TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
                if (textInputEditText != null) {
                    id = R.id.typeRadioGroup;
                    RadioGroup typeRadioGroup = ViewBindings.findChildViewById(rootView, id);
                    if (typeRadioGroup != null) {
                        id = R.id.footerBinding;
                        View footerBindingView = ViewBindings.findChildViewById(rootView, id);
                        if (footerBindingView != null) {
                            AccountChoiceRowBinding footerBinding = AccountChoiceRowBinding.bind(footerBindingView);
                            id = R.id.saveChoiceDock;
                            LinearLayout saveChoiceDock = ViewBindings.findChildViewById(rootView, id);
                            if (saveChoiceDock != null) {
                                id = R.id.saveChoiceButtonInformationError;
                                TextView saveChoiceButtonInformationError = ViewBindings.findChildViewById(rootView, id);
                                if (saveChoiceButtonInformationError != null) {
                                    id = R.id.secondaryButton;
                                    MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                    if (secondaryButton != null) {
                                        id = R.id.deleteButton;
                                        MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
                                        if (deleteButton != null) {
                                            id = R.id.contentLoader;
                                            ContentLoadingProgressBar contentLoader = ViewBindings.findChildViewById(rootView, id);
                                            if (contentLoader != null) {
                                                id = R.id.settingsUpdateLoader;
                                                ToasterLoadingProgressBar settingsUpdateLoader = ViewBindings.findChildViewById(rootView, id);
                                                if (settingsUpdateLoader != null) {
                                                    id = R.id.errorGenericServiceUnavailableLayout;
                                                    View errorGenericServiceUnavailableLayoutView = ViewBindings.findChildViewById(rootView, id);
                                                    if (errorGenericServiceUnavailableLayoutView != null) {
                                                        ErrorGenericServiceUnavailableBinding errorGenericServiceUnavailableLayout = ErrorGenericServiceUnavailableBinding.bind(errorGenericServiceUnavailableLayoutView);
                                                        return new ActivityCoachNotificationsAccountAmountSettingsBinding((FrameLayout) rootView, accountAmountScrollContent, amountInputLayout, textInputEditText, typeRadioGroup, footerBinding, saveChoiceDock, saveChoiceButtonInformationError, secondaryButton, deleteButton, contentLoader, settingsUpdateLoader, errorGenericServiceUnavailableLayout);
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
