/*
 * Holds one comment text bound to a JSON object's single "comment" key.
 */
package fr.lantabex.pulsar.comm.meniga.model.transaction

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

data class CommentValueMeniga @JsonCreator constructor(
    @JsonProperty("comment") val comment: String
)
