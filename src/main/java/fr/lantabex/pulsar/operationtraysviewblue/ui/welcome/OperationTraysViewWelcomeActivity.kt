/*
 * Shows a welcome screen whose validated text is split on line breaks into bulleted segments.
 * onInit installs the lazy binding and wires the close button to the presenter's onRetry. The
 * activity finishes only through close, which sets result 22 before finishing.
 */
package fr.lantabex.pulsar.operationtraysviewblue.ui.welcome

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.ui.utils.setBullet
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import unnamed.OperationTraysWelcomeView
import unnamed.OperationTraysViewWelcomeBinding
import unnamed.ViewContract2
import unnamed.StringResourceIds
import unnamed.attachScrollElevation
import unnamed.scope

internal class OperationTraysViewWelcomeActivity :
    MvpActivity<OperationTraysWelcomeView, ViewContract2>(),
    OperationTraysWelcomeView {

    private val binding: OperationTraysViewWelcomeBinding by lazy(NONE) {
        OperationTraysViewWelcomeBinding.inflate(layoutInflater)
    }

    /**
     * Resolved from scope() once, on first read; later reads return the same instance.
     */
    override val presenter: ViewContract2 by lazy(SYNCHRONIZED) {
        scope().get<ViewContract2>()
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true, true)
        binding.dock.attachScrollElevation(binding.scrollView)
        binding.closeButton.setOnClickListener { onCloseClick() }

        binding.validatedText.text = getString(StringResourceIds.operationtraysview_welcome_validated_text)
            .spanDividers()
    }

    override fun close() {
        setResult(22)
        finish()
    }

    private fun onCloseClick() {
        presenter.onRetry()
    }

    // Adds a bullet span to each segment that ends with the divider
    private fun String.spanDividers(divider: String = "\n"): Spanned {
        val string = SpannableString(this)

        var index = 0
        var startIndex = this.indexOf(divider, 0)
        // For "a\nb\nc" the passes bullet 0..1, 2..3 and 4..5. The last pass runs with startIndex
        // -1, which indexOf treats as 0, takes the string length as end, then sets index to -1 to
        // stop. Text without a divider gets no bullet.
        while (this.indexOf(divider, startIndex) != -1 && index != -1) {
            // Skips past the divider so the bullet starts on the character after it.
            if (index != 0) index++

            val end: Int = startIndex.takeIf { it != -1 } ?: this.length
            string.setBullet(start = index, end = end)

            index = startIndex
            startIndex = this.indexOf(divider, index + 1)
        }

        return string
    }
}
