/*
 * Shows a message screen with two texts and an illustration taken from the fragment arguments.
 * newInstance stores the values in the arguments bundle. onViewCreated reads them back through
 * getter properties and writes them into the bound views.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.BaseFragment

class UnavailableMessageFragment : BaseFragment(R.layout.unavailable_message_layout) {

    private val binding by viewBinding(UnavailableMessageBinder)

    /**
     * Read from arguments on each access, and arguments are restored when the fragment is
     * recreated, so the texts survive recreation.
     */
    private val primaryText: String? get() = arguments?.getString(KEY_PRIMARY_TEXT)

    private val secondaryText: String? get() = arguments?.getString(KEY_SECONDARY_TEXT)

    /**
     * Falls back to the default illustration when the key is absent. It is null only when
     * arguments itself is null, and then no image is set.
     */
    private val illustration: Int? get() = arguments?.getInt(KEY_ILLUSTRATION, R.mipmap.default_illustration)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null texts, including ones passed explicitly to newInstance, show as empty strings.
        binding.primaryTextView.text = primaryText ?: ""
        binding.secondaryTextView.text = secondaryText ?: ""
        illustration?.let { binding.illustrationView.setImageResource(it) }
    }

    companion object Factory {

        /**
         * These keys are shared by newInstance and the getters. Renaming a key on only one side
         * makes the getter read nothing.
         */
        private const val KEY_PRIMARY_TEXT = "KEY_PRIMARY_TEXT"
        private const val KEY_SECONDARY_TEXT = "KEY_SECONDARY_TEXT"
        private const val KEY_ILLUSTRATION = "KEY_ILLUSTRATION"

        /**
         * The illustration defaults to the same mipmap the getter falls back to, so both paths
         * show the same image.
         */
        fun newInstance(
            primaryText: String?,
            secondaryText: String?,
            illustration: Int = R.mipmap.default_illustration
        ): UnavailableMessageFragment = UnavailableMessageFragment().apply {
            arguments = bundleOf(
                KEY_PRIMARY_TEXT to primaryText,
                KEY_SECONDARY_TEXT to secondaryText,
                KEY_ILLUSTRATION to illustration
            )
        }
    }
}
