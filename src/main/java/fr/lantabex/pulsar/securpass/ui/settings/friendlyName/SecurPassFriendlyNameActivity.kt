/*
 * Hosts the friendly-name screen in a toolbar activity and drops the soft keyboard whenever the
 * user touches the screen while a text field has focus.
 */
package fr.lantabex.pulsar.securpass.ui.settings.friendlyName

import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.securpass.databinding.SecurPassFriendlyNameActivityBinding
import unnamed.hideKeyboard

internal class SecurPassFriendlyNameActivity : BaseActivity() {

    private val binding: SecurPassFriendlyNameActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        SecurPassFriendlyNameActivityBinding.inflate(layoutInflater)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setupToolbar(true)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // This runs before normal dispatch, so the touch that hides the keyboard and clears focus
        // still reaches its target view.
        if (currentFocus is SearchView || currentFocus is EditText) {
            hideKeyboard()
            currentFocus?.clearFocus()
        }
        return super.dispatchTouchEvent(event)
    }
}
