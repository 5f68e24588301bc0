/*
 * Exposes whether EmojiCompat has finished loading as a Compose State<Boolean>, built once
 * EmojiCompat is configured. While loading is pending, a mutable false state is returned and an
 * init callback sets it to true. The callback then replaces the cached state with a fixed true
 * value on success or SharedDefaults.shared on failure.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

internal class EmojiSupportState : EnabledStateSource {

  private var emojiState: State<Boolean>? = when {
    EmojiCompat.isConfigured() -> createEmojiState()
    else -> null
  }

  private fun createEmojiState(): State<Boolean> {
    val emojiCompat = EmojiCompat.get()

    val state = if (emojiCompat.loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
      BooleanValue(true)
    } else {
      val loadedState = mutableStateOf(false)
      emojiCompat.registerInitCallback(EmojiInitCallback(loadedState, this))
      loadedState
    }

    return state
  }

  override fun observeEnabled(): State<Boolean> {
    return when {
      // Any cached state is reused, so each instance registers the init callback at most once.
      emojiState != null -> emojiState!!
      EmojiCompat.isConfigured() -> {
        val state = createEmojiState()
        emojiState = state
        state
      }
      else -> SharedDefaults.shared
    }
  }

  class EmojiInitCallback(
    private val state: MutableState<Boolean>,
    private val owner: EmojiSupportState
  ) : EmojiCompat.InitCallback() {

    override fun onInitialized() {
      state.value = true

      owner.emojiState = BooleanValue(true)
    }

    override fun onFailed(throwable: Throwable?) {
      owner.emojiState = SharedDefaults.shared
    }
  }
}
