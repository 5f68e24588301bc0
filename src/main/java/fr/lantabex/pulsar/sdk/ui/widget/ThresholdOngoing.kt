/*
 * Shows a threshold label, a threshold value and an ongoing label inside one inflated
 * ConstraintLayout, and callers fill them in through setters. setThreshold hides the value view
 * when there is no threshold. It also switches the label between the no-threshold text, a text
 * without currency, and the layout's own text, which is captured once at construction.
 */
package fr.lantabex.pulsar.sdk.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.TextKeys
import unnamed.ThresholdOngoingBinding

class ThresholdOngoing @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ThresholdOngoingBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is read right after inflation and before any setter changes it, so it can be restored
     * when a threshold shows again with currency.
     */
    private val defaultThresholdLabel: CharSequence? = binding.thresholdLabel.text

    fun setThreshold(threshold: String?, showCurrency: Boolean = true) {
        // Null and empty strings both count as no threshold.
        if (threshold.isNullOrEmpty()) {
            binding.thresholdLabel.text = context.getString(TextKeys.noThreshold)
            binding.thresholds.visibility = View.GONE
        } else {
            // The label is replaced only when the currency is hidden; otherwise it shows its
            // default text.
            if (!showCurrency) {
                binding.thresholdLabel.text = context.getString(TextKeys.thresholdWithoutCurrency)
            } else {
                binding.thresholdLabel.text = defaultThresholdLabel
            }
            binding.thresholds.text = threshold
            binding.thresholds.visibility = View.VISIBLE
        }
    }

    fun setTextColor(color: Int) {
        binding.ongoingLabel.setTextColor(color)
        binding.thresholdLabel.setTextColor(color)
        binding.thresholds.setTextColor(color)
    }

    fun setBorder(drawable: Int) {
        setBackgroundResource(drawable)
    }

    fun setOngoing(ongoing: String?) {
        binding.ongoingLabel.text = ongoing
    }
}
