/*
 * Models three kinds of promotional content, each built from its own entity type, and links any of
 * them to an Android button. Each variant's bindToButton passes its stored DescribedParcelable
 * action to the shared bind default method. bind sets the button label and installs a click
 * listener. On click, the caller's callback runs first, then the action's runtime type picks the
 * route: deep-link launcher, in-app web view or system URL opener. Only PromoNews is Parcelable,
 * so it is the only variant that can travel in a Bundle or Intent.
 */
package unnamed

import android.os.Parcelable
import android.widget.Button
import fr.lantabex.pulsar.sdk.ui.BaseActivity
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import kotlinx.parcelize.Parcelize
import java.time.LocalDateTime

sealed interface PromoItem {
    /**
     * Each implementation passes its own stored action to bind, so callers never have to choose
     * which field drives the click.
     */
    fun bindToButton(
        button: Button,
        activity: BaseActivity,
        deepLinkNavigationProvider: ActivityLauncher,
        webviewType: WebViewType?,
        onClickCallback: ClickCallback<Unit>,
        deepLinkFailCallback: ClickCallback<Unit>
    )

    /**
     * Shared binding logic. setOnClickListener replaces any earlier listener, so rebinding a
     * recycled button to another promo fully overrides the previous promo's click behaviour.
     */
    fun bind(
        button: Button,
        action: DescribedParcelable,
        activity: BaseActivity,
        deepLinkNavigationProvider: ActivityLauncher,
        webviewType: WebViewType?,
        onClickCallback: ClickCallback<Unit>,
        deepLinkFailCallback: ClickCallback<Unit>
    ) {

        // The label comes from the action's description, not from any promo title field.
        button.text = action.description
        button.setOnClickListener {
            // Runs before navigation, so it fires even when the deep link later fails. Failure is
            // reported separately through deepLinkFailCallback, which is handed to the launcher as
            // a method reference.
            onClickCallback.invoke()
            // Dispatches on the action's runtime type. Deep links go through the launcher with the
            // activity's configuration. Internal web actions open in-app with an empty title when
            // none is set. External ones open through the context's openUrl. Example: an internal
            // action with webviewType null and title "Offers" gets STATELESS_WEB_VIEW_HEADER. With
            // a blank or null title it gets STATELESS_WEB_VIEW. A non-null webviewType always
            // wins.
            when (action) {
                is DeepLinkAction -> deepLinkNavigationProvider.launch(
                    activity.configuration, activity, action.deepLinkId, deepLinkFailCallback::invoke
                )
                // Without an explicit type, the web view shows a header only when the action has a title
                is InternalWebAction -> activity.launchWebViewNoResult(
                    activity.configuration,
                    action.url,
                    action.title.orEmpty(),
                    webviewType ?: if (action.title.isNullOrBlank()) WebViewType.STATELESS_WEB_VIEW else WebViewType.STATELESS_WEB_VIEW_HEADER
                )
                is ExternalWebAction -> button.context.openUrl(action.url)
            }
        }
    }

    /**
     * Keeps the raw action string next to promoAction. Only promoAction is used for binding.
     */
    data class PromoNewsAndTips(
        val promoId: Int,
        val name: String,
        val date: LocalDateTime,
        val priority: Int,
        val title: String,
        val picto: String,
        val image: String,
        val description: String,
        val action: String,
        val promoAction: DescribedParcelable,
        val mobileSegment: String,
        val target: String,
        val category: List<String>,
        val productCode: String,
        val bpceCRM: String
    ) : PromoItem {

        /**
         * Several properties come from differently named entity fields: promoId from displayOrder,
         * name from trackingCode, date from expiryDate, mobileSegment from sourceName and bpceCRM
         * from label. promoAction is built by the entity's toRequest.
         */
        constructor(entity: PromoNewsAndTipsEntity) : this(
            promoId = entity.displayOrder,
            name = entity.trackingCode,
            date = entity.expiryDate,
            priority = entity.priority,
            title = entity.title,
            picto = entity.picto,
            image = entity.image,
            description = entity.description,
            action = entity.action,
            promoAction = entity.toRequest(),
            mobileSegment = entity.sourceName,
            target = entity.target,
            category = entity.category,
            productCode = entity.productCode,
            bpceCRM = entity.label
        )

        /**
         * Binds with promoAction, the DescribedParcelable, rather than the action string.
         */
        override fun bindToButton(
            button: Button,
            activity: BaseActivity,
            deepLinkNavigationProvider: ActivityLauncher,
            webviewType: WebViewType?,
            onClickCallback: ClickCallback<Unit>,
            deepLinkFailCallback: ClickCallback<Unit>
        ) = bind(
            button,
            promoAction,
            activity,
            deepLinkNavigationProvider,
            webviewType,
            onClickCallback,
            deepLinkFailCallback
        )
    }

    /**
     * Parcelize generates the Parcelable implementation from the primary-constructor properties,
     * so every property type must be supported by it.
     */
    @Parcelize
    data class PromoNews(
        val promoId: Int,
        val name: String,
        val date: LocalDateTime,
        val priority: Int,
        val titlePopin: String,
        val title: String,
        val text: String,
        val primaryButton: String,
        val secondaryButton: String,
        val action: DescribedParcelable,
        val image: String,
        val capping: Int,
        val mobileSegment: String,
        val target: String,
        val category: List<String>,
        val productCode: String,
        val bpceCRM: String
    ) : PromoItem, Parcelable {

        /**
         * bpceCRM is read from the nested promoEntity, unlike the other fields, which come
         * directly from the entity.
         */
        constructor(entity: PromoEntityNews) : this(
            promoId = entity.displayCount,
            name = entity.dataPayload,
            date = entity.date,
            priority = entity.priority,
            titlePopin = entity.titlePopin,
            title = entity.title,
            text = entity.text,
            primaryButton = entity.primaryButton,
            secondaryButton = entity.secondaryButton,
            action = entity.toRequest(),
            image = entity.image,
            capping = entity.capping,
            mobileSegment = entity.sourceKey,
            target = entity.target,
            category = entity.category,
            productCode = entity.productCode,
            bpceCRM = entity.promoEntity.bpceCRM
        )

        override fun bindToButton(
            button: Button,
            activity: BaseActivity,
            deepLinkNavigationProvider: ActivityLauncher,
            webviewType: WebViewType?,
            onClickCallback: ClickCallback<Unit>,
            deepLinkFailCallback: ClickCallback<Unit>
        ) = bind(
            button,
            action,
            activity,
            deepLinkNavigationProvider,
            webviewType,
            onClickCallback,
            deepLinkFailCallback
        )
    }

    /**
     * Carries separate display and click capping counts, and a legal footer paired with an Int.
     */
    data class Promo(
        val promoId: Int,
        val priority: Int,
        val name: String,
        val category: List<String>,
        val position: List<String>,
        val productCode: String,
        val displayCapping: Int,
        val clickCapping: Int,
        val title: String,
        val message: CharSequence,
        val legal: String,
        val familyCode: String,
        val action: DescribedParcelable,
        val target: String,
        val mobileSegment: String,
        val legalFooter: Pair<String?, Int>,
        val bpceCRM: String
    ) : PromoItem {

        /**
         * familyCode is taken from the first position, so an entity with an empty positions list
         * makes first() throw NoSuchElementException. position keeps only each position's value.
         * legalFooter is always paired with -1 here.
         */
        constructor(entity: PromoNativeAd) : this(
            promoId = entity.entityKind,
            priority = entity.priority,
            name = entity.entityLabel,
            category = entity.category,
            position = entity.positions.map { it.value },
            productCode = entity.productCode,
            displayCapping = entity.displayCapping,
            clickCapping = entity.clickCapping,
            title = entity.title,
            message = entity.message,
            legal = entity.legal,
            familyCode = entity.positions.first().familyCode,
            action = entity.toRequest(),
            target = entity.target,
            mobileSegment = entity.entityType,
            legalFooter = entity.legalFooter to -1,
            bpceCRM = entity.entityId
        )

        /**
         * Same forwarding as the other variants, using this promo's action.
         */
        override fun bindToButton(button: Button, activity: BaseActivity, deepLinkNavigationProvider: ActivityLauncher, webviewType: WebViewType?, onClickCallback: ClickCallback<Unit>, deepLinkFailCallback: ClickCallback<Unit>) =
            bind(button, action, activity, deepLinkNavigationProvider, webviewType, onClickCallback, deepLinkFailCallback)
    }
}
