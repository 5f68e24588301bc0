/*
 * Wraps single calls into the native TAS library so that each one runs through the same execute
 * path. That path times the call, records its return code and throws when the code is outside the
 * call's accepted set. Each nested subclass supplies the raw native invocation and a description
 * built from its arguments at construction. After execute, toString joins that description with
 * the return code, start time and duration on one line.
 */
package unnamed

import android.content.Context

import com.talratia.tas.TAS_CLIENT_INFO
import com.talratia.tas.TAS_LONG_REF
import com.talratia.tas.TAS_OBJECT_REF
import com.talratia.tas.TAS_RA_ACTIVITY_DATA_REF
import com.talratia.tas.TAS_STRING_REF
import com.talratia.tas.TAS_VERSION_INFO
import com.talratia.tas.atas
import com.talratia.tas.tas

import fr.lantabex.pulsar.risk.datasource.exceptions.TasCallNotAcceptableReturnCodeException

import java.time.Duration
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * Accepted codes default to SUCCESS only; subclasses widen the set where another outcome is
 * expected.
 */
sealed class TasCall(private val acceptedReturnCodes: Set<TasReturnCode> = setOf(TasReturnCode.SUCCESS)) {

    /**
     * These three fields stay null until execute runs and are overwritten by each later run. If
     * invokeTas throws, only calledAt is set.
     */
    private var returnCode: TasReturnCode? = null
    private var calledAt: LocalDateTime? = null
    private var duration: Duration? = null

    protected abstract fun invokeTas(): Int

    protected abstract fun describeCall(): String

    fun execute() {
        val startedAt = LocalDateTime.now()
        calledAt = startedAt
        val rawReturnCode = invokeTas()
        // The duration covers only the native call, measured from two LocalDateTime readings.
        duration = Duration.between(startedAt, LocalDateTime.now())
        val tasReturnCode = fromCode(rawReturnCode)
        returnCode = tasReturnCode
        // When the code is rejected, the lambda throws TasCallNotAcceptableReturnCodeException
        // itself, so the caller receives that exception rather than an IllegalStateException.
        // returnCode is already stored at that point, so toString still reports it.
        check(tasReturnCode in acceptedReturnCodes) {
            throw TasCallNotAcceptableReturnCodeException(tasReturnCode, acceptedReturnCodes)
        }
    }

    /**
     * Parts are joined with single spaces. A null part, as on every part but the first before
     * execute, appears as the text null.
     */
    override fun toString() = listOf(
        describeCall(),
        describeReturnCode(),
        describeCalledAt(),
        describeDuration()
    ).joinToString(" ")

    private fun describeReturnCode(): String? = returnCode?.let { "return $it" }

    private fun describeCalledAt(): String? =
        calledAt?.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)?.let { "at $it" }

    private fun describeDuration(): String? = duration?.toMillis()?.let { "in ${it}ms" }

    /**
     * ALREADY_INITIALIZED is accepted along with SUCCESS, so initialising a second time does not
     * throw.
     */
    class TasInitializeCall(
        private val appContext: Context,
        private val tasClient: TAS_CLIENT_INFO,
        private val flags: Int
    ) : TasCall(acceptedReturnCodes = setOf(TasReturnCode.ALREADY_INITIALIZED, TasReturnCode.SUCCESS)) {

        /**
         * The description is built once, so it shows the arguments' string forms as they were at
         * construction.
         */
        private val description = "atas.TasInitialize($appContext,$tasClient,$flags)"

        override fun invokeTas() =
            atas.a(appContext, tasClient, flags, 2)

        override fun describeCall() = description
    }

    class TasGetDeviceKeyCall(
        private val tasDeviceKey: TAS_STRING_REF,
        private val tasInOutKeyLen: TAS_LONG_REF
    ) : TasCall() {

        private val description = "tas.TasGetDeviceKey($tasDeviceKey,$tasInOutKeyLen)"

        override fun invokeTas() = tas.TasCopyString(tasDeviceKey, tasInOutKeyLen)
        override fun describeCall() = description
    }

    class TasVersionCall(
        private val tasVersion: TAS_VERSION_INFO
    ) : TasCall() {

        private val description = "tas.TasGetCurrentVersion($tasVersion)"

        override fun invokeTas() = tas.TasGetVersionInfo(tasVersion)
        override fun describeCall() = description
    }

    class TasRaCreateSessionCall(
        private val tasObjectRef: TAS_OBJECT_REF,
        private val bankSessionId: String
    ) : TasCall() {

        private val description = "tas.TasRaCreateSession($tasObjectRef,$bankSessionId)"

        override fun invokeTas() = tas.TasSetObjectString(tasObjectRef, bankSessionId)
        override fun describeCall() = description
    }

    class TasRaDestroySessionCall(
        private val tasObject: TAS_OBJECT_REF
    ) : TasCall() {

        private val description = "tas.TasRaDestroySession($tasObject)"

        /**
         * The reference's value is read when execute runs, while the description captured the
         * reference's text at construction.
         */
        override fun invokeTas() = tas.TasReleaseObject(tasObject.get_value())
        override fun describeCall() = description
    }

    /**
     * TIMEOUT is accepted along with SUCCESS. A null activity data reference is submitted as null.
     */
    class TasRaNotifyUserActivityCall(
        private val sessionObj: TAS_OBJECT_REF,
        private val code: String,
        private val tasRaActivityData: TAS_RA_ACTIVITY_DATA_REF?,
        private val timeout: Int
    ) : TasCall(acceptedReturnCodes = setOf(TasReturnCode.SUCCESS, TasReturnCode.TIMEOUT)) {

        private val description =
            "tas.TasRaNotifyUserActivity($sessionObj,$code,$tasRaActivityData,$timeout)"

        /**
         * Both reference values are read at execute time, not at construction.
         */
        override fun invokeTas() =
            tas.TasRaSubmit(sessionObj.get_value(), code, tasRaActivityData?.get_value(), timeout)

        override fun describeCall() = description
    }
}
