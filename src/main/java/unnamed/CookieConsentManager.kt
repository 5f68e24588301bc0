/*
 * Stores per-category ad consents through the injected store and turns them into a pipe-joined
 * consent cookie. Saving writes the consents and the asked date, then notifies the optional
 * callback. Once the asked date is missing or older than maxConsentAgeDays, the cookie lists no
 * categories.
 */
package unnamed

import java.util.concurrent.TimeUnit

class CookieConsentManager(private val cookieConsentPreferencesDao: CookieConsentStore)
{

    private val maxConsentAgeDays = 180

    private var callback: CookieConsentCallback? = null

    fun setCallback(cookieConsentCallback: CookieConsentCallback)
    {
        this.callback = cookieConsentCallback
    }


    fun saveCookies(cookies: Map<AdCategory, @JvmSuppressWildcards Boolean>)
    {
        this.cookieConsentPreferencesDao.saveConsents(cookies)
        this.cookieConsentPreferencesDao.saveLastAskedDate()

        this.callback?.onConsentChanged()
    }


    fun isConsentExpired(): Boolean
    {

        val lastConsentAskedDate = this.cookieConsentPreferencesDao.getLastAskedDate()
        // A stored date of 0 means the user was never asked, so consent counts as expired.
        if (lastConsentAskedDate == 0L)
        {
            return true
        }

        val timePassed = System.currentTimeMillis() - lastConsentAskedDate

        // toDays truncates, so 180 days and 23 hours still counts as 180 and is not expired; 181
        // days is.
        return TimeUnit.MILLISECONDS.toDays(timePassed) > maxConsentAgeDays
    }


    private fun buildConsentList(): List<String>
    {
        return if (this.isConsentExpired())
        {
            ArrayList()
        }
        else
        {
            return this.getCookies()
                .entries
                .map()
                {
                    (category, value) ->

                    when (category)
                    {
                        AdCategory.ADVERTISING -> "c3:${value.toCookieValue()}"
                        AdCategory.PERSONALIZATION -> "c6:${value.toCookieValue()}"
                        AdCategory.CRM -> "c15:${value.toCookieValue()}"
                    }
                }
                .toMutableList()
                .apply()
                {
                    // Prepend the fixed c1:1 entry. The sort below reads every digit, the value
                    // included, so "c15:1" sorts as 151 and "c3:0" as 30, which still gives the
                    // order c1, c3, c6, c15.
                    this.add(0, "c1:1")

                    // Order entries by the number in their key ("c1", "c3", ...)
                    this.sortBy { it.filter { c -> c.isDigit() }.toInt() }
                }
        }
    }


    fun getConsentString(): String
    {
        return this.buildConsentList().joinToString("|")

    }

    fun buildConsentString(timestamp: Long): String
    {
        // Example: expired consent yields "CONSENTMGR=ts:<timestamp>|consent:true", since the
        // category list is empty.
        return "CONSENTMGR=" + buildConsentList().plus(
            listOf(
                "ts:${timestamp}",
                "consent:true"
            )
        ).joinToString("|")
    }

    fun getCookies(): Map<AdCategory, Boolean>
    {
        return this.cookieConsentPreferencesDao.getConsents()
    }

    fun getLastConsentTime(): Long
    {
        return this.cookieConsentPreferencesDao.getLastAskedDate()
    }
}

/** A consent as the cookie writes it: 1 given, 0 refused (as the always-present "c1:1"). */
private fun Boolean.toCookieValue(): String = if (this) "1" else "0"
