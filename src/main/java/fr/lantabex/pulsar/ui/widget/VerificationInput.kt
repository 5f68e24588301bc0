/*
 * Shows a row of character views built from a format: each format character equal to the hint
 * becomes an editable slot, and every other character stays as fixed text. appendInput, fillInput,
 * typeText and removeLast share the slot list and the index of the next slot. Filling the last
 * slot passes the joined slot texts to the listener. setLength or setPattern must run before any
 * input, since they store the format and rebuild the views.
 */
package fr.lantabex.pulsar.ui.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import unnamed.DrawableIds
import unnamed.TextStyles
import unnamed.dpToPx

class VerificationInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds only the editable slots, in order; fixed characters are views too but are left out of
     * this list and of entries.
     */
    private val entry: MutableList<TextView> = ArrayList()
    /**
     * Next slot to fill, from 0 up to entry.size; at entry.size the input is full.
     */
    private var index: Int = 0
    private var listener: ((String) -> Unit)? = null
    private var format: CharArray = CharArray(0)
    private var hint: Char = '_'
    val entries: String
        get() = entry.joinToString("") { it.text.toString() }

    init {
        orientation = HORIZONTAL
        // Layout preview: eight views, with digits 1, 2, 7 and 8 as fixed text and four empty
        // slots between them.
        if (isInEditMode) {
            for (i in 1..8) {
                if (i in 3..6)
                    addEntryView('_', '_')
                else
                    addEntryView(i.toString()[0], '_')
            }
        }
    }

    private fun addEntryView(text: Char, hint: Char) {
        val button = TextView(context)
        TextViewCompat.setTextAppearance(button, TextStyles.verificationEntry)
        button.minimumWidth = button.dpToPx(16)
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        val margin = button.dpToPx(1)
        params.setMargins(margin, margin, margin, margin)
        button.layoutParams = params
        button.gravity = Gravity.CENTER
        if (text == hint) {
            button.setBackgroundResource(DrawableIds.entryBackground)
            entry.add(button)
        } else {
            button.text = text.toString()
        }
        addView(button)
    }

    private fun configure(format: CharArray, hint: Char, listener: ((String) -> Unit)?) {
        this.format = format
        this.hint = hint
        this.listener = listener
        reset()
    }

    fun typeText(code: String) {
        // Each character is appended on the main thread 100 ms after the one before, so "123"
        // lands at 0, 100 and 200 ms.
        code.forEachIndexed { i, it ->
            Handler(Looper.getMainLooper()).postDelayed({
                appendChar(it)
            }, i * 100L)
        }
    }

    fun fillInput(input: String) {
        if (index >= entry.size) {
            return
        }
        // Rewrites every slot from the start. With 4 slots and "12", the slots read 1, 2, empty,
        // empty and index becomes 2; characters past the last slot are dropped.
        entry.forEachIndexed { i, view ->
            view.text =
                if (i < input.length) {
                    input[i].toString()
                } else {
                    ""
                }
        }
        entry[index].isSelected = false
        index = minOf(input.length, entry.size)
        if (index >= entry.size) {
            listener?.invoke(entries)
        } else {
            entry[index].isSelected = true
        }
    }

    fun removeLast() {
        if (index == 0) {
            return
        }
        // When the input is full, index equals entry.size and there is no selected slot to clear.
        if (index < entry.size) {
            entry[index].isSelected = false
        }
        index -= 1
        entry[index].text = ""
        entry[index].isSelected = true
    }

    fun appendInput(input: String) {
        if (index >= entry.size) {
            return
        }
        entry[index].text = input
        entry[index].isSelected = false
        index += 1
        if (index >= entry.size) {
            listener?.invoke(entries)
        } else {
            entry[index].isSelected = true
        }
    }

    private fun appendChar(char: Char) {
        appendInput(char.toString())
    }

    fun reset() {
        index = 0
        removeAllViews()
        entry.clear()
        format.forEach { addEntryView(it, hint) }
        entry[0].isSelected = true
    }

    fun setLength(length: Int, listener: (String) -> Unit) {
        configure(CharArray(length) { '_' }, '_', listener)
    }

    fun setPattern(format: String, hint: Char, listener: (String) -> Unit) {
        configure(format.toCharArray(), hint, listener)
    }

    companion object
}
