package unnamed

import fr.lantabex.pulsar.directdebit.ui.main.companymandates.CompanyMandateUIStatusModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Direct debits: the mandate flags from the back end decide the status badge, the manage block and the box under it. */
class MandateStatusRulesTest {

    @Test
    fun badgeFollowsOppositionThenLimitThenList() {
        assertEquals(CardListStatus.BLOCKED, CardListStatus.resolve(PlayerColor.WHITE, true, true, true, true))
        assertEquals(CardListStatus.LIMITED, CardListStatus.resolve(PlayerColor.WHITE, true, true, false, true))
        assertEquals(CardListStatus.NOT_AUTHORIZED, CardListStatus.resolve(PlayerColor.BLACK, false, true, false, true))
        assertEquals(CardListStatus.NOT_AUTHORIZED, CardListStatus.resolve(PlayerColor.WHITE, false, true, false, false))
        assertEquals(CardListStatus.WITHOUT_STATUS, CardListStatus.resolve(PlayerColor.WHITE, false, true, false, true))
        assertEquals(CardListStatus.WITHOUT_STATUS, CardListStatus.resolve(PlayerColor.BLACK, false, false, false, true))
        assertTrue(CardListStatus.NOT_AUTHORIZED.isRestricted)
        assertFalse(CardListStatus.LIMITED.isRestricted)
    }

    @Test
    fun manageBlockFollowsListAndOppositionScope() {
        assertEquals(MandateListStatus.BLOCKED, MandateListStatus.fromMandateOpposition(false, false, AccessScope.ALL))
        assertEquals(MandateListStatus.REACTIVATED, MandateListStatus.fromMandateOpposition(true, true, AccessScope.CREDITOR))
        assertEquals(MandateListStatus.REACTIVATED_DISABLED, MandateListStatus.fromMandateOpposition(true, true, AccessScope.ALL))
        assertEquals(MandateListStatus.UNKNOW, MandateListStatus.fromMandateOpposition(true, false, AccessScope.ALL))
        assertEquals(MandateListStatus.UNKNOW, MandateListStatus.fromMandateOpposition(false, true, AccessScope.ALL))
    }

    @Test
    fun boxFollowsListTypeThenLimitThenMissingList() {
        assertEquals(MandateListStatus.WHITE_LIST, MandateListStatus.fromPresenceAndList(false, true, PlayerColor.WHITE, true, true, AccessScope.ALL))
        assertEquals(MandateListStatus.BLACK_LIST, MandateListStatus.fromPresenceAndList(true, true, PlayerColor.BLACK, true, false, AccessScope.ALL))
        assertEquals(MandateListStatus.BLOCKED_CONTACT, MandateListStatus.fromPresenceAndList(true, true, PlayerColor.WHITE, true, false, AccessScope.ALL))
        assertEquals(MandateListStatus.CONTACT, MandateListStatus.fromPresenceAndList(false, false, PlayerColor.WHITE, false, true, AccessScope.ALL))
        assertEquals(MandateListStatus.REACTIVATED_CONTACT, MandateListStatus.fromPresenceAndList(true, true, PlayerColor.WHITE, false, true, AccessScope.ALL))
        assertEquals(MandateListStatus.UNKNOW, MandateListStatus.fromPresenceAndList(true, true, PlayerColor.WHITE, false, true, AccessScope.MANDATE))
        assertNull(MandateListStatus.CONTACT.title)
        assertEquals(StringResource.contactButton, MandateListStatus.BLACK_LIST.boxButton)
        assertNull(MandateListStatus.WHITE_LIST.boxButton)
    }

    @Test
    fun companyMandateStatusCodeDecidesStyleAndWhereItShows() {
        fun status(code: String?) = CompanyMandateUIStatusModel.create(
            CompanyMandate(
                CompanyMandateIdentifier("E", "1"), null, null, null, null, null, null, null, null,
                code?.let { MandateStatus2(it, "") }, SequenceType.ONE_OFF, null
            )
        )
        assertEquals(MandateStatus.TO_VALIDATE, status("1").status)
        assertFalse(status("1").isDisplayedOnlyOnDetail)
        assertEquals(StatusStyles.toValidate, status("1").statusDesign.style)
        assertTrue(status("2").isDisplayedOnlyOnDetail)
        assertTrue(status("3").isDisplayedOnlyOnDetail)
        assertEquals(StatusStyles.rejected, status("3").statusDesign.style)
        assertEquals(StatusStyles.revoked, status("4").statusDesign.style)
        assertFalse(status("4").isDisplayedOnlyOnDetail)
        assertEquals(MandateStatus.NOT_VALIDATED, status("9").status)
        assertEquals(MandateStatus.NOT_VALIDATED, status(null).status)
        assertFalse(status(null).isDisplayedOnlyOnDetail)
        assertNull(MandateStatus.fromCodeOrNull("9"))
    }
}
