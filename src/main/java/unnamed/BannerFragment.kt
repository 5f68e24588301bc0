/*
 * Displays a banner whose header, image, text and layout resource are all read from the arguments
 * bundle that create builds. onCreateView inflates the stored layout, then onViewCreated binds the
 * header, image and text into that view.
 */
package unnamed

import androidx.core.os.bundleOf
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import fr.lantabex.pulsar.sdk.ui.BaseFragment

class BannerFragment : BaseFragment() {
    companion object {
        private const val KEY_HEADER = "KEY_HEADER"
        private const val KEY_IMAGE = "KEY_IMAGE"
        private const val KEY_TEXT = "KEY_TEXT"
        private const val KEY_LAYOUT = "KEY_LAYOUT"

        /**
         * The layout id must name a layout containing the views FragmentBannerBinding expects,
         * because onViewCreated binds whatever view that layout produced.
         */
        fun create(header: String, image: Int, text: String, layout: Int) = BannerFragment().apply {
            this.arguments = bundleOf(
                KEY_HEADER to header,
                KEY_IMAGE to image,
                KEY_TEXT to text,
                KEY_LAYOUT to layout
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // This throws only when no arguments bundle is set; a missing key makes getInt return 0,
        // which is then passed to inflate.
        val layout = arguments?.getInt(KEY_LAYOUT) ?: error("Missing layout")
        return inflater.inflate(layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentBannerBinding.bind(view)
        arguments?.getString(KEY_HEADER)?.let { binding.header.text = it }
        // With no attached context, a null drawable is set.
        arguments?.getInt(KEY_IMAGE)?.let { binding.image.setImageDrawable(context?.let { ctx -> DrawableResolver.resolve(ctx, it) }) }
        arguments?.getString(KEY_TEXT)?.let { binding.text.text = it.fromHtml() }
    }
}
