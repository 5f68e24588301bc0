/*
 * Provides ready-made composable pieces for the home loan check-offer screen: a centered text and
 * a spacer for lazy lists, a shimmering primary button, a title bar whose close action comes from
 * a sibling lambda, and screen content fed a fixed list of offers. Every click handler here is
 * empty, so nothing navigates or changes state.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.checkoffer

import unnamed.bodyM
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import fr.lantabex.pulsar.compose.ui.ButtonPrimary
import fr.lantabex.pulsar.compose.ui.TopAppBarCloseAction
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import unnamed.AppTheme
import unnamed.CheckOffer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import unnamed.ResourceIds4
import unnamed.Spacing
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Spacer

/**
 * Composable lambdas shared by the home loan check-offer screen.
 */
object AdvancedBankingPresenter {

    /**
     * Lazy-list item showing centered body text; its bottom padding of 64, against 16 on the
     * sides, leaves a wide gap before the next item.
     */
    val pulsarConf: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds4.resIdO),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.space16,
                    top = Spacing.space24,
                    end = Spacing.space16,
                    bottom = Spacing.space64,
                ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyM
        )
    }

    /**
     * Adds a fixed vertical gap of 16 between lazy-list items.
     */
    val checkOfferLambda2: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.height(Spacing.space16)) }

    /**
     * Full-width primary button with its shimmering flag always set to true and a click that does
     * nothing.
     */
    val activationStatusMapper: @Composable () -> Unit = { ButtonPrimary(
        text = stringResource(ResourceIds4.resIdSmallS),
        modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.space16)
            .setShimmering(true),
        onClick = {}
    ) }

    val checkOfferLambda4: @Composable () -> Unit = { TopAppBarCloseAction { } }

    /**
     * Captures checkOfferLambda4 when the object is initialised, so that property must stay
     * declared above this one or a null would be captured.
     */
    private val activeKeyringFilter: @Composable () -> Unit = { TopAppBarNeo(stringResource(ResourceIds4.resIdN), checkOfferLambda4) }

    /**
     * Renders the screen in its DisplayCheckOffers state with three offers that share one
     * identifier value and differ only in their labels.
     */
    private val checkOfferLambda6: @Composable (PaddingValues) -> Unit = { HomeLoanCheckOfferScreen(
            state = CheckOfferState.DisplayCheckOffers(
                checkOffers = listOf(
                    CheckOffer(
                        "IDENTIFIANT",
                        "Offre ou Contrat signé"
                    ),
                    CheckOffer(
                        "IDENTIFIANT",
                        "Fiche Information Standardisée Européenne et Explications Adéquates"
                    ),
                    CheckOffer(
                        "IDENTIFIANT",
                        "Déclaration Situation patrimoniale et Accord Sign. Electronique"
                    )
                )
            ),
            onOfferClicked = { },
            onClickCloseButton = {}
        ) }

}
