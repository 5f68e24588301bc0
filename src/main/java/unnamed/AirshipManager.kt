/*
 * Connects the app's consent tags, label and attributes to the Airship SDK, and styles how legacy
 * messages are shown. clear() is the entry point: once Airship is flying, it logs the channel id,
 * attaches a channel listener, registers one action button group per ButtonCategory and installs a
 * builder extender on LegacyMessageManager. That extender sends every legacy message through
 * applyLegacyMessage. applyLegacyMessage resolves colours from the current theme and builds a
 * notification with createNotificationBuilder and addButtons. Buttons only appear when the
 * message's buttonGroupId matches a group the push manager knows, such as those registered here.
 */
package unnamed

import android.content.Context
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.res.ResourcesCompat
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Sends consent tags, the label and custom attributes to Airship, and sets up button categories
 * and styled legacy notifications. Each override does nothing while UAirship.isFlying() is false.
 */
abstract class AirshipManager(private val appContext: Context) : EventTagger {
    override fun clear() {
        Timber.d("AIRSHIP|Init")

        // While UAirship.isFlying() is false, no listener, categories or notification extender are
        // registered.
        if (!UAirship.isFlying()) return

        // Logs the id as it is now, then attaches a listener so that later creation or update of
        // the channel is logged too.
        Timber.d("AIRSHIP|My Application Channel ID: ${UAirship.shared().channel.id}")
        UAirship.shared().channel.addChannelListener(AirshipChannelListener())

        registerCategories()
        setupNotificationExtender()
    }

    private fun registerCategories() {
        // Each category becomes a ButtonGroup of its buttons, kept in their listed order and
        // registered under category.id. applyLegacyMessage later looks up that id from a message's
        // buttonGroupId.
        ButtonCategory.values().forEach { category ->
            val buttons = category.buttons.map {
                NotificationButton.NotificationButtonBuilder(it.id)
                    .setLabelRes(it.labelRes)
                    .setIconRes(it.iconRes)
                    .setAction(it.action)
                    .build()
            }

            val builder = (ButtonGroup.ButtonGroupBuilder())
            // map is used only to add each button to the builder; the list it returns is not used.
            buttons.map { builder.add(it) }

            UAirship.shared().pushManager.addNotificationActionButtonGroup(category.id, builder.build())
        }
    }

    private fun setupNotificationExtender() {
        // The font is registered under the family name that createNotificationBuilder and
        // createButton ask for; when getFont returns null, no font is added.
        ResourcesCompat.getFont(appContext, R.font.ubuntu)?.apply {
            NotificationFontExtender.getInstance(appContext).addFont("ubuntu_regular_font", this)
        }

        // The incoming builder is passed through as previousBuilder, so the result of
        // applyLegacyMessage replaces what the manager would otherwise use.
        LegacyMessageManager.getInstance()
            .setBuilderExtender { context, builder, message ->
                applyLegacyMessage(context, message, builder)
            }
    }

    protected fun applyLegacyMessage(
        context: Context,
        message: LegacyMessage,
        previousBuilder: NotificationExtender.ExtenderBuilder
    ): NotificationExtender.ExtenderBuilder {
        val activities = ResumedActivityTracker.shared(context).resumedActivities
        // The theme comes from the first resumed activity; when no activity is resumed, the app's
        // default overlay style is used so the colour attributes still resolve.
        val themeContext = when (val theme = activities.firstOrNull()?.theme) {
            null -> ContextThemeWrapper(context, R.style.ThemeOverlay_App_Default)
            else -> ContextThemeWrapper(context, theme)
        }

        // All colours are resolved against themeContext, so they follow whichever theme was picked
        // above.
        val textColorPrimary = ContextColors.resolveColor(themeContext, android.R.attr.textColorPrimary)
        val primaryAccentColor = ContextColors.resolveColor(themeContext, android.R.attr.colorPrimary)
        val buttonTextColor = ContextColors.resolveColor(themeContext, R.attr.airshipButtonTextColor)

        val notificationBuilder = createNotificationBuilder(
            primaryAccentColor,
            message,
            textColorPrimary,
            ContextColors.resolveColor(themeContext, android.R.attr.colorBackground)
        )

        // The timeout is read as milliseconds; a null timeout leaves the builder's default in
        // place.
        message.timeout?.let { notificationBuilder.setTimeout(it, TimeUnit.MILLISECONDS) }

        // Buttons are added only when the message names a group and the push manager returns a
        // group for that id; otherwise the notification has no buttons.
        message.buttonGroupId?.apply {
            UAirship.shared().pushManager.getNotificationActionGroup(this)?.let {
                addButtons(
                    it,
                    buttonTextColor,
                    context,
                    message,
                    primaryAccentColor,
                    notificationBuilder
                )
            }
        }

        // The built notification and the message extras are set on the builder that came in, and
        // that same builder is returned.
        return previousBuilder
            .setNotificationBuilder(notificationBuilder.build())
            .setExtras(message.extras)
    }

    /**
     * Every notification gets group key "separate", corner radius 2 and the Ubuntu family; the
     * accent comes from colorPrimary and the background from colorBackground.
     */
    private fun createNotificationBuilder(
        primaryColor: Int,
        message: LegacyMessage,
        textColorPrimary: Int,
        backgroundColor: Int
    ) = NotificationFactory.newBuilder()
        .setBackgroundColor(backgroundColor)
        .setAccentColor(primaryColor)
        .setCornerRadius(2f)
        .setGroup("separate")
        .setTitle(message.title)
        .setSummary(message.summary)
        .setTextStyle(
            TextStyle4.newBuilder()
                .setText(message.alert)
                .setFontFamily("ubuntu_regular_font")
                .setColor(textColorPrimary)
                .build()
        )

    private fun addButtons(
        buttonGroup: ButtonGroup,
        buttonTextColor: Int,
        context: Context,
        message: LegacyMessage,
        primaryColor: Int,
        notificationBuilder: NotificationFactory.NotificationBuilder
    ) {
        val size = buttonGroup.buttons.size

        // At most the first two buttons are used: a group of three yields indexes 0 and 1, a group
        // of one only index 0, and an empty group none.
        for (i in 0 until minOf(size, 2)) {
            val button = buttonGroup.buttons[i]

            notificationBuilder.addButton(
                createButton(buttonTextColor, button, context, message, primaryColor)
                    .build()
            )
        }
    }

    /**
     * The icon comes from the message for the button's id, the label text from the button resolved
     * with context, and the background from the theme's primary colour.
     */
    private fun createButton(
        buttonTextColor: Int,
        button: NotificationButton,
        context: Context,
        message: LegacyMessage,
        primaryColor: Int
    ) = ActionButton.newBuilder()
        .setIcon(message.getButtonIcon(button.id))
        .setId(button.id)
        .setBackgroundColor(primaryColor)
        .setCornerRadius(2f)
        .setLabel(
            TextStyle4.newBuilder()
                .setColor(buttonTextColor)
                .setFontFamily("ubuntu_regular_font")
                .setText(button.getLabel(context))
                .build()
        )

    /**
     * The edit is committed at once; while Airship is not flying, the tag is dropped rather than
     * kept for later.
     */
    override fun addTag(tag: ConsentTag) {
        if (UAirship.isFlying()) {
            UAirship.shared().channel.editTags().addTag(tag.tagName).commit()
        }
    }

    override fun addTags(vararg tags: ConsentTag) {
        if (UAirship.isFlying()) {
            // Names go through a Set, so passing the same tag twice adds it once.
            UAirship.shared().channel.editTags().addTags(tags.map { it.tagName }.toSet()).commit()
        }
    }

    override fun removeTags(vararg tags: ConsentTag) {
        if (UAirship.isFlying()) {
            UAirship.shared().channel.editTags().removeTags(tags.map { it.tagName }.toSet()).commit()
        }
    }

    override fun setLabel(label: String?) {
        if (UAirship.isFlying()) {
            UAirship.shared().contact.o(label)
        }
    }

    override fun setProperties(mapOf: Map<String, String>) {
        // The log line is written even when Airship is not flying.
        Timber.d("AIRSHIP| Set Cusom attributes")
        if (UAirship.isFlying()) {
            // Every entry is set as a string attribute on one editor, and a single apply() sends
            // them together; an empty map calls apply() on an editor with no edits.
            val attributesEditor = UAirship.shared().channel.editAttributes()

            mapOf.entries.forEach { entry ->
                attributesEditor.setAttribute(entry.key, entry.value)
            }

            attributesEditor.apply()
        }
    }

    /**
     * Checks whether [data] describes a push message
     */
    protected fun isPushMessage(data: Map<String, String>): Boolean {
        Timber.d("AIRSHIP|Is push message")
        // Unlike the other members, this is not checked against UAirship.isFlying(). The data is wrapped
        // once for each check.
        return PushMessage(data).isAirshipPush() || PushMessage(data).D()
    }
}
