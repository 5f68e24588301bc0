/*
 * Acts as a value key that identifies a cached parameter lookup, exposing its scope and expiry
 * through SessionState. Equality and hashing cover all six constructor fields, so two keys match
 * only when every field is the same.
 */
package unnamed

import java.util.concurrent.TimeUnit

/**
 * Because categoryCode has no default and follows the defaulted parameters, any caller that relies
 * on the defaults must pass it by name.
 */
class DigitalParameterKey(
    private val appName: String,
    private val scope: CacheScope = TrackingScope.GLOBAL,
    private val expires: Long = TimeUnit.MILLISECONDS.convert(5L, TimeUnit.MINUTES),
    private val categoryCode: String,
    val bankId: String,
    val subscribeType: Int?
) : SessionState {

    override fun getScope(): CacheScope = scope

    override fun getExpires(): Long = expires

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DigitalParameterKey) return false

        if (appName != other.appName) return false
        if (scope != other.scope) return false
        if (expires != other.expires) return false
        if (categoryCode != other.categoryCode) return false
        if (bankId != other.bankId) return false
        if (subscribeType != other.subscribeType) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold in the same field order as equals, which keeps it
     * consistent with equals; a null subscribeType contributes 0.
     */
    override fun hashCode(): Int {
        var result = appName.hashCode()
        result = 31 * result + scope.hashCode()
        result = 31 * result + expires.hashCode()
        result = 31 * result + categoryCode.hashCode()
        result = 31 * result + bankId.hashCode()
        result = 31 * result + (subscribeType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DigitalParameterKey(appName=$appName, scope=$scope, expires=$expires, categoryCode=$categoryCode, bankId=$bankId, subscribeType=$subscribeType)"
    }
}
