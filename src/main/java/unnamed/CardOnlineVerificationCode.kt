/*
 * Holds three optional strings that Jackson reads from JSON; every field may be absent and
 * defaults to null.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CardOnlineVerificationCode @JsonCreator constructor(
    @JsonProperty(value = "alea", required = false) val alea: String? = null,
    @JsonProperty(value = "algo", required = false) val algo: String? = null,
    @param:JsonProperty(value = "cvx2", required = false)
    @get:JsonProperty(value = "cvx2", required = false) val cvx2: String? = null
){
    /**
     * A present cvx2 prints as "****" and a missing one as null, so the value itself never reaches
     * logs through toString.
     */
    override fun toString(): String {
        return "CardOnlineVerificationCode(alea=$alea, algo=$algo, cvx2=${cvx2?.let { "****" }})"
    }
}
