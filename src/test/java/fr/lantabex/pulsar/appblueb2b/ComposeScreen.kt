package fr.lantabex.pulsar.appblueb2b

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Shadows.shadowOf

/** What the job tests do on the Compose screens of a view tree, through their semantics, as a finger would. */
object ComposeScreen {
    /** The Compose roots of the view tree. */
    private fun composeViews(root: View): List<View> {
        val views = mutableListOf<View>()
        fun walk(view: View) {
            if (view is ViewRootForTest) views += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return views
    }

    private fun nodes(root: View): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun add(node: SemanticsNode) {
            all += node
            node.children.forEach(::add)
        }
        composeViews(root).forEach { add((it as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The texts that the Compose screens show, in order ("" while a screen is being recomposed). */
    fun text(root: View): String = runCatching { nodes(root).flatMap(::texts).filter { it.isNotBlank() }.joinToString(" | ") }.getOrDefault("")

    /** Clicks the node showing text (or its nearest clickable parent); of several, the last one that can be clicked (not a title). */
    fun click(root: View, text: String) {
        val clickable = { n: SemanticsNode -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
        val node = nodes(root).filter { n -> texts(n).any { it == text } }.mapNotNull(clickable).lastOrNull() ?: error("no \"$text\" to click in: ${text(root)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Clicks the node read out as description (an icon that shows no text). */
    fun clickDescribed(root: View, description: String) {
        nodes(root).last { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the node showing text at its centre, as a finger does (a text that reads the touches itself has no click action). */
    fun tap(root: View, text: String) {
        val view = composeViews(root).lastOrNull { nodes(it).any { node -> text in texts(node) } } ?: error("no \"$text\" in: ${text(root)}")
        val centre = nodes(view).last { text in texts(it) }.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, centre.x, centre.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types value into the index-th text field of the screen. */
    fun type(root: View, index: Int, value: String) {
        nodes(root).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
