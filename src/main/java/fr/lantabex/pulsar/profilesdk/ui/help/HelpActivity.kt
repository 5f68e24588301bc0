/*
 * Hosts the help screen. Each onStart asks the presenter to load content, which first calls
 * showLoader and then either showTitleAndMessage or openMainScreen followed by close. The toolbar,
 * title, message and close button are revealed only inside the loader's hide callback. Both
 * messages are resolved to strings and then parsed as HTML.
 */
package fr.lantabex.pulsar.profilesdk.ui.help

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import fr.lantabex.pulsar.profilesdk.ui.media.mobile.modop.MobileDefaultActivity
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED
import unnamed.HelpBinding
import unnamed.HelpPresenterContract
import unnamed.HelpView
import unnamed.Message
import unnamed.StringRes
import unnamed.attachScrollElevation
import unnamed.fromHtml
import unnamed.isFromMajcoMobileOperation
import unnamed.scope
import unnamed.startModalActivity

class HelpActivity : MvpActivity<HelpView, HelpPresenterContract>(), HelpView {

    private val binding: HelpBinding by lazy(NONE) {
        HelpBinding.inflate(layoutInflater)
    }

    override fun onInit(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        setupToolbar(false)

        binding.dock.attachScrollElevation(binding.scrollView)

        binding.helpClose.setOnClickListener {
            onCloseClick()
        }
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override val presenter: HelpPresenterContract by lazy(SYNCHRONIZED) {
        scope().get<HelpPresenterContract>()
    }

    override fun openMainScreen() {
        // Opens the main mobile screen with FLAG_ACTIVITY_CLEAR_TOP, so if an instance already
        // runs in the task it is brought forward and the activities above it are cleared.
        startModalActivity(Intent(this, MobileDefaultActivity::class.java), Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
    }

    override fun showTitleAndMessage(title: Message, message: Message) {
        binding.loader.hide {
            binding.toolbar.visibility = View.VISIBLE
            binding.title.text = title.resolveToString(this).fromHtml()
            binding.message.text = message.resolveToString(this).fromHtml()

            binding.helpClose.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the content reloads each
        // time; the flag is read from the launching intent.
        presenter.loadMobileNumber(intent.isFromMajcoMobileOperation())
    }

    override fun showLoader() {
        binding.loader.showRes(StringRes.help_loader_text)
    }

    private fun onCloseClick() = close()
}
