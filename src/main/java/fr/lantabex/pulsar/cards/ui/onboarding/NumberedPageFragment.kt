/*
 * Shows one onboarding page made of a title, a description and an image, whose values travel in
 * the fragment's arguments bundle. newInstance writes them under three private keys. onViewCreated
 * reads them back after the layout is inflated: it sets the text views directly and hands the
 * image resource id to the injected ImageLoader.
 */
package fr.lantabex.pulsar.cards.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import fr.lantabex.pulsar.cards.R
import fr.lantabex.pulsar.cards.databinding.CardOnboardingNumberedPageFragmentBinding
import fr.lantabex.pulsar.sdk.ui.BaseFragment
import org.koin.android.ext.android.inject
import unnamed.ImageLoader
import unnamed.viewBinding

class NumberedPageFragment : BaseFragment() {

    private val binding by viewBinding(CardOnboardingNumberedPageFragmentBinding::bind)

    private val imageLoader by inject<ImageLoader>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The result of super is dropped and this page's own layout is returned instead, inflated
        // without attaching to container so that the fragment manager can add it.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.card_onboarding_numbered_page_fragment,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments, as when the fragment is created without newInstance, the inflated
        // layout stays as declared.
        arguments?.run {
            getString(KEY_TITLE)?.run { binding.title.setText(this) }
            getString(KEY_DESCRIPTION)?.run { binding.description.setText(this) }
            getInt(KEY_IMAGE)?.run { imageLoader.loadResource(this).into(binding.image) }
        }
    }

    companion object Factory {
        fun newInstance(
            title: String,
            description: String,
            image: Int
        ) = NumberedPageFragment().apply {
            arguments = bundleOf(
                KEY_TITLE to title,
                KEY_DESCRIPTION to description,
                KEY_IMAGE to image
            )
        }

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DESCRIPTION = "KEY_DESCRIPTION"
        private const val KEY_IMAGE = "KEY_IMAGE"
    }
}
