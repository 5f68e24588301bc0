package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.confirmreceiptthank

import android.os.Build
import android.os.Bundle
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import unnamed.ConfirmReceiptThankBinding
import unnamed.ThemeIds
import unnamed.attachScrollElevation

class ConfirmReceiptThankActivity : BaseActivity() {
    /**
     * Read once, on first access. A missing or non-Int extra throws IllegalStateException.
     */
    private val mentionTwoText: Int by lazy {
        val extras = intent?.extras
        val value = extras?.let {
            // The typed getter is only available from API 33 on
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("EXTRA_MENTION_TWO_TEXT", Int::class.javaObjectType)
            } else {
                it.get("EXTRA_MENTION_TWO_TEXT") as? Int
            }
        }
        value ?: error("Missing intent parameter for key: EXTRA_MENTION_TWO_TEXT")
    }

    override val themeResId = ThemeIds.themeColorId

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ConfirmReceiptThankBinding.inflate(layoutInflater)
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        setBackgroundForTablet()
        with(binding) {
            dock.attachScrollElevation(scrollView)
            // The extra is used as a string resource id. This is its first read, so a missing
            // extra makes onViewReady throw.
            messageView.text = getString(mentionTwoText)
            closeButton.setOnClickListener { finish() }
        }
    }
}
