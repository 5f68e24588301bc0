/*
 * Shows a modal dialog with two bulleted messages and two buttons, each button running a
 * caller-supplied action and then closing the dialog. Factory.show builds the instance, stores the
 * actions in fields and adds it to the activity's fragment manager. Because the actions live only
 * in fields and not in arguments, a dialog that the system recreates has null actions, and its
 * buttons then just dismiss.
 */
package fr.lantabex.pulsar.login.ui.startup

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import fr.lantabex.pulsar.login.R
import fr.lantabex.pulsar.login.databinding.BlockVersionDialogFragmentBinding
import fr.lantabex.pulsar.ui.utils.setBullet
import unnamed.BaseDialogFragment
import unnamed.attachScrollElevation
import unnamed.viewBinding

internal class VersionBlockDialog : BaseDialogFragment() {

    private val binding by viewBinding(BlockVersionDialogFragmentBinding::bind)
    private var primaryAction: (() -> Unit)? = null
    private var secondaryAction: (() -> Unit)? = null

    companion object Factory {

        fun show(
            activity: AppCompatActivity,
            actionPrimary: () -> Unit,
            actionSecondary: () -> Unit
        ) = newInstance().apply {
            this.primaryAction = actionPrimary
            this.secondaryAction = actionSecondary
        }.show(activity.supportFragmentManager, Factory.javaClass.simpleName)

        internal fun newInstance() = VersionBlockDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentTheme)
        // Back presses and outside touches cannot close it, so the only exits are the two buttons.
        this.isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout._block_version_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Update labels substituting bold fragments
        binding.messageConsult.applyBoldSpan(
            R.string.block_version_message_consult,
            R.string.block_version_message_consult_bold
        )
        binding.messageValidate.applyBoldSpan(
            R.string.block_version_message_validate,
            R.string.block_version_message_validate_bold
        )

        // Primary button
        binding.buttonPrimary.setOnClickListener {
            // The action runs before dismiss, while the dialog is still attached.
            primaryAction?.invoke()
            dismiss()
        }

        // Secondary button
        binding.buttonSecondary.setOnClickListener {
            secondaryAction?.invoke()
            dismiss()
        }

        binding.dock.attachScrollElevation(binding.scrollView)
    }

    private fun TextView.applyBoldSpan(@StringRes messageRes: Int, @StringRes messageBoldRes: Int) {
        val boldText = getString(messageBoldRes)
        // The bold phrase is passed as the format argument, so it appears in the message and can
        // then be located.
        val text = getString(messageRes, boldText)
        val span = SpannableString(text)
        span.setBullet()
        // Only the first occurrence is bolded. For example, "Open %1$s now" with "Settings" gives
        // "Open Settings now", start 5, span 5 to 13. A result of -1 leaves the text plain.
        val startPosition = span.indexOf(boldText)
        if (startPosition != -1) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the bold style.
            span.setSpan(
                StyleSpan(Typeface.BOLD),
                startPosition,
                boldText.length + startPosition,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // BufferType.SPANNABLE keeps the spans attached when the TextView stores the text.
        setText(span, TextView.BufferType.SPANNABLE)
    }
}
