/*
 * Builds Material bottom sheet dialogs and returns them without showing them, so the caller must
 * call show(). The resource-id and Message overloads resolve their strings with the given context
 * and pass them to the CharSequence builders. Those builders inflate a layout binding and hand its
 * root to createDialog, which wraps it in a BottomSheetDialog, sets cancelability and the cancel
 * callback, and fills the shared title and description views. Each builder then sets its button
 * labels and passes the dialog into every button action, so the action decides when to close it.
 * The single-choice sheet instead adds one radio button per label and reports the index picked.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.radiobutton.MaterialRadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString

/**
 * Resolves titleRes through context.getString, passes everything else through unchanged and
 * returns the same unshown dialog.
 */
fun showSingleChoiceSheet(
    context: Context,
    titleRes: Int,
    labels: List<CharSequence>,
    selectedIndex: Int = -1,
    cancelable: Boolean = true,
    onIndexSelected: (Int) -> Unit
) = showSingleChoiceSheetWithTitle(
    context, context.getString(titleRes), labels, selectedIndex, cancelable, onIndexSelected
)

/**
 *
 * Display a single choice bottom sheet dialog.
 * @param context Context
 * @param title Title of this bottomsheet dialog
 * @param labels Different labels for the choice
 * @param selectedIndex Initially selected index
 * @param onIndexSelected Callback of the index selection
 */
fun showSingleChoiceSheetWithTitle(
    context: Context,
    title: CharSequence? = null,
    labels: List<CharSequence>,
    selectedIndex: Int = -1,
    cancelable: Boolean = true,
    onIndexSelected: (Int) -> Unit
): BottomSheetDialog {
    val binding = SingleChoiceSheetBinding.inflate(LayoutInflater.from(context))
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(binding.root)
    // With cancelable false, back presses and outside taps no longer close the sheet, so only a
    // selection closes it.
    dialog.setCancelable(cancelable)

    // Each label becomes a radio button whose view id is its list index, so the checked id that
    // the group reports is the position in labels; with labels A, B, C, tapping C calls
    // onIndexSelected(2).
    labels.forEachIndexed { index, label ->
        val radioButton = MaterialRadioButton(context)
        // The button is added before its layout params are read because addView gives it the
        // group's default params; before that, layoutParams is null and the cast would fail.
        binding.radioGroup.addView(radioButton)
        val marginLp = radioButton.layoutParams as ViewGroup.MarginLayoutParams
        marginLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        marginLp.width = ViewGroup.LayoutParams.MATCH_PARENT
        radioButton.setLayoutParams(marginLp)

        radioButton.setText(label)
        radioButton.setId(index)
    }

    binding.title.text = title
    // Only a null title hides the header; an empty string keeps it visible but blank.
    binding.title.visibility = if (title != null) View.VISIBLE else View.GONE
    // The selection is set before the listener is attached, so the initial check neither reports
    // an index nor dismisses the sheet; the default of -1 clears the group and leaves nothing
    // checked.
    binding.radioGroup.check(selectedIndex)
    binding.radioGroup.setOnCheckedChangeListener { group, index ->
        notifySelection(onIndexSelected, dialog, group, index)
    }

    return dialog
}

/**
 * Runs the callback first and only then dismisses, so the callback runs while the sheet is still
 * open.
 */
private fun notifySelection(
    onIndexSelected: (Int) -> Unit,
    dialog: BottomSheetDialog,
    group: RadioGroup,
    id: Int
) {
    onIndexSelected(id)
    dialog.dismiss()
}

/**
 * Single-button dialog built from string resources; only the button label is passed, so its click
 * behaviour is whatever BottomSheetOption supplies when no action is given.
 */
fun createSimpleDialog(
    context: Context,
    title: Int,
    description: Int? = null,
    action: Int,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    return createTextSingleButtonDialog(
        context = context,
        title = context.getString(title),
        description = description?.let { context.getString(it) },
        dialogButtons = BottomSheetOption(
            title = context.getString(action)
        ),
        isCancelable = isCancelable,
        onCancel = onCancel,
    )
}

/**
 * Resolves the title and optional description resources, then builds the primary/secondary layout;
 * a null description stays null and hides the description view.
 */
fun createTwoButtonDialog(
    context: Context,
    title: Int,
    description: Int? = null,
    dialogButtons: DialogConfig,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    return createTextTwoButtonDialog(
        context = context,
        title = context.getString(title),
        description = description?.let { context.getString(it) },
        dialogButtons = dialogButtons,
        isCancelable = isCancelable,
        onCancel = onCancel,
    )
}

/**
 * Resolves resources the same way as above and hands them to the icon-button layout.
 */
fun createIconButtonDialog(
    context: Context,
    title: Int,
    description: Int? = null,
    dialogButtons: Choices,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    return createTextIconButtonDialog(
        context = context,
        title = context.getString(title),
        description = description?.let { context.getString(it) },
        dialogButtons = dialogButtons,
        isCancelable = isCancelable,
        onCancel = onCancel,
    )
}

/**
 * Resolves resources the same way and hands them to the major/minor confirm layout.
 */
fun createConfirmDialog(
    context: Context,
    title: Int,
    description: Int? = null,
    dialogButtons: MajorMinor,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    return createTextConfirmDialog(
        context = context,
        title = context.getString(title),
        description = description?.let { context.getString(it) },
        dialogButtons = dialogButtons,
        isCancelable = isCancelable,
        onCancel = onCancel,
    )
}

/**
 * The default button is built on each call from the passed context and labelled with the generic
 * close string; any action it has comes from BottomSheetOption itself.
 */
fun createSingleButtonDialog(
    context: Context,
    title: Int,
    description: Int? = null,
    dialogButtons: BottomSheetOption = BottomSheetOption(context.getString(StringResIds.genericButtonClose)),
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    return createTextSingleButtonDialog(
        context = context,
        title = context.getString(title),
        description = description?.let { context.getString(it) },
        dialogButtons = dialogButtons,
        isCancelable = isCancelable,
        onCancel = onCancel,
    )
}

/**
 * Message-based variant: the title and description are resolved with resolveToString against the
 * context instead of getString.
 */
fun createResourceConfirmDialog(
    context: Context,
    title: Message,
    description: Message? = null,
    dialogButtons: MajorMinor,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    return createTextConfirmDialog(
        context = context,
        title = title.resolveToString(context),
        description = description?.let { it.resolveToString(context) },
        dialogButtons = dialogButtons,
        isCancelable = isCancelable,
        onCancel = onCancel,
    )
}

/**
 * Message-based variant of createSingleButtonDialog, with the same default close button.
 */
fun createResourceSingleButtonDialog(
    context: Context,
    title: Message,
    description: Message? = null,
    dialogButtons: BottomSheetOption = BottomSheetOption(context.getString(StringResIds.genericButtonClose)),
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    return createTextSingleButtonDialog(
        context = context,
        title = title.resolveToString(context),
        description = description?.let { it.resolveToString(context) },
        dialogButtons = dialogButtons,
        isCancelable = isCancelable,
        onCancel = onCancel,
    )
}

/**
 * Unlike createDialog, this wraps any view without looking up title or description ids, so the
 * view needs no particular layout.
 */
fun createViewDialog(
    context: Context,
    view: View,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    val dialog = BottomSheetDialog(context).apply {
        setContentView(view)
        setCancelable(isCancelable)
        // The same cancel rule as in createDialog applies: onCancel is skipped when the sheet is
        // dismissed rather than cancelled.
        setOnCancelListener { onCancel() }
    }
    return dialog
}

fun createTextTwoButtonDialog(
    context: Context,
    title: CharSequence,
    description: CharSequence? = null,
    dialogButtons: DialogConfig,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    val binding = TwoButtonDialogBinding.inflate(LayoutInflater.from(context))
    val dialog = createDialog(
        context = context,
        view = binding.root,
        title = title,
        description = description,
        isCancelable = isCancelable,
        onCancel = onCancel
    )
    binding.primaryButton.text = dialogButtons.primaryTitle
    // The dialog itself is handed to the configured action, which decides whether to close it;
    // nothing in this builder dismisses the sheet after a tap.
    com.appdynamics.eumagent.runtime.b.C(binding.primaryButton) {
        dialogButtons.primaryAction(dialog)
    }
    binding.secondaryButton.text = dialogButtons.secondaryTitle
    com.appdynamics.eumagent.runtime.b.C(binding.secondaryButton) {
        dialogButtons.secondaryAction(dialog)
    }
    // The cancel row's text is always set, but the row is shown only when showCancelAction is
    // true.
    binding.cancelAction.isVisible = dialogButtons.showCancelAction
    binding.cancelAction.setText(StringResIds.cancelLabel)
    com.appdynamics.eumagent.runtime.b.C(binding.cancelAction) {
        // cancel() fires the cancel listener, so onCancel is called when this row is
        // tapped.
        dialog.cancel()
    }
    return dialog
}

fun createTextIconButtonDialog(
    context: Context,
    title: CharSequence,
    description: CharSequence?,
    dialogButtons: Choices,
    isCancelable: Boolean,
    onCancel: () -> Unit,
): BottomSheetDialog {
    val binding = IconDialogBinding.inflate(LayoutInflater.from(context))
    val dialog = createDialog(
        context = context,
        view = binding.root,
        title = title,
        description = description,
        isCancelable = isCancelable,
        onCancel = onCancel,
    )

    binding.topButton.text = dialogButtons.topTitle
    // A null icon key leaves the button without an icon; otherwise DrawableProvider resolves the
    // key with the context.
    binding.topButton.icon = dialogButtons.topIcon?.let { DrawableProvider.getDrawable(context, it) }
    com.appdynamics.eumagent.runtime.b.C(binding.topButton) {
        dialogButtons.topAction(dialog)
    }

    binding.bottomButton.text = dialogButtons.bottomTitle
    binding.bottomButton.icon = dialogButtons.bottomIcon?.let { DrawableProvider.getDrawable(context, it) }
    com.appdynamics.eumagent.runtime.b.C(binding.bottomButton) {
        dialogButtons.bottomAction(dialog)
    }

    return dialog
}

fun createTextConfirmDialog(
    context: Context,
    title: CharSequence,
    description: CharSequence? = null,
    dialogButtons: MajorMinor,
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    // The major and minor choices map to the positive and negative buttons; as in the other
    // builders, each action receives the dialog and handles closing.
    val binding = ConfirmDialogBinding.inflate(LayoutInflater.from(context))
    val dialog = createDialog(
        context = context,
        view = binding.root,
        title = title,
        description = description,
        isCancelable = isCancelable,
        onCancel = onCancel
    )
    binding.positiveButton.text = dialogButtons.majorTitle
    com.appdynamics.eumagent.runtime.b.C(binding.positiveButton) {
        dialogButtons.majorAction(dialog)
    }
    binding.negativeButton.text = dialogButtons.minorTitle
    com.appdynamics.eumagent.runtime.b.C(binding.negativeButton) {
        dialogButtons.minorAction(dialog)
    }
    return dialog
}

fun createTextSingleButtonDialog(
    context: Context,
    title: CharSequence,
    description: CharSequence? = null,
    dialogButtons: BottomSheetOption = BottomSheetOption(context.getString(StringResIds.genericButtonClose)),
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    val binding = SingleButtonDialogBinding.inflate(LayoutInflater.from(context))
    // Title and description go through createDialog; only the single action button is bound here,
    // from dialogButtons.title and its action.
    val dialog = createDialog(
        context = context,
        view = binding.root,
        title = title,
        description = description,
        isCancelable = isCancelable,
        onCancel = onCancel
    )
    binding.actionButton.text = dialogButtons.title
    com.appdynamics.eumagent.runtime.b.C(binding.actionButton) {
        dialogButtons.action(dialog)
    }
    return dialog
}

fun simpleModalDialog(
    context: Context,
    title: CharSequence,
    description: CharSequence? = null,
    modalText: CharSequence? = null,
    dialogButtons: BottomSheetOption = BottomSheetOption(context.getString(StringResIds.genericButtonClose)),
    isCancelable: Boolean = true,
    onCancel: () -> Unit = { -> },
): BottomSheetDialog {
    val binding = SimpleTextDialogBinding.inflate(LayoutInflater.from(context))
    val dialog = createDialog(
        context = context,
        view = binding.root,
        title = title,
        description = description,
        isCancelable = isCancelable,
        onCancel = onCancel
    )

    binding.actionButton.text = dialogButtons.title
    binding.contentText.text = modalText
    // A null modalText hides the content view; the assignment above still runs and sets its text
    // to null.
    binding.contentText.isVisible = modalText != null
    com.appdynamics.eumagent.runtime.b.C(binding.actionButton) {
        dialogButtons.action(dialog)
    }
    return dialog
}

/** Wraps [view] in a bottom sheet and fills its title and optional description. */
private fun createDialog(
    context: Context,
    view: View,
    title: CharSequence,
    description: CharSequence?,
    isCancelable: Boolean,
    onCancel: () -> Unit,
): BottomSheetDialog {
    val dialog = BottomSheetDialog(context).apply {
        setContentView(view)
        setCancelable(isCancelable)
        // The cancel listener runs on back press, outside taps or cancel(), but not on dismiss(),
        // so button actions that dismiss the sheet never trigger onCancel.
        setOnCancelListener { onCancel() }
    }
    // Every view passed in must contain TextViews with ResourceIds.title and
    // ResourceIds.description, because both are looked up and written without a check.
    val didDialog = view.findViewById<TextView>(ResourceIds.title)
    didDialog.text = title
    val descriptionText = view.findViewById<TextView>(ResourceIds.description)
    descriptionText.text = description
    // A null description hides its view, while empty text stays visible.
    descriptionText.isVisible = description != null
    return dialog
}
