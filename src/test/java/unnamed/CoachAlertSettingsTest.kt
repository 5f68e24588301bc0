package unnamed

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Coach transaction alerts: an alert is saved only once it is complete (name, count of at least one, a type, a direction) and changed since it was loaded. */
class CoachAlertSettingsTest {

    @Test
    fun alertIsSavedOnlyWhenCompleteAndChanged() {
        val editor = NotificationSettingsEditor()
        assertFalse(editor.needsSave())
        editor.setTitle("Courses")
        editor.setCount(2)
        editor.toggleType(PaymentType.CARD_PAYMENT)
        assertFalse(editor.needsSave())
        editor.setIncome(Income.EXPENSE)
        assertTrue(editor.needsSave())
        editor.setCount(0)
        assertFalse(editor.needsSave())
        editor.setCount(1)
        editor.toggleType(PaymentType.CARD_PAYMENT)
        assertFalse(editor.needsSave())

        editor.setSettings(CoachNotificationsTransactionsSettings("Loyer", 1, Income.EXPENSE, arrayListOf(PaymentType.DEBIT)))
        assertFalse(editor.needsSave())
        editor.setIncome(Income.EXPENSE)
        editor.setCount(1)
        assertFalse(editor.needsSave())
        editor.setIncome(Income.INCOME)
        assertTrue(editor.needsSave())
    }
}
