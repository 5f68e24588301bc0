/*
 * A work request whose builder fixes the input merger to OverwritingInputMerger for every request
 * built. The builder forwards its id, spec and tags to the base request.
 */
package unnamed

import androidx.work.OverwritingInputMerger

class p26(builder: Builder) : BaseWorkRequest(
    builder.id,
    builder.spec,
    builder.tags
) {
    class Builder(workerClass: Class<out androidx.work.d>) : BaseWorkRequest.Builder<Builder, p26>(workerClass) {
        init {
            // Set during construction, so it applies before any caller configures the builder.
            spec.inputMergerClassName = OverwritingInputMerger::class.java.name
        }

        override fun self(): Builder {
            return this
        }

        override fun build(): p26 {
            // Backoff criteria cannot be combined with an idle-only constraint, so build rejects
            // that pair with IllegalArgumentException before creating the request.
            if (backoffCriteriaSet && spec.constraints.requiresIdle()) {
                throw IllegalArgumentException("Cannot set backoff criteria on an idle mode job")
            }
            return p26(this)
        }
    }

    companion object {
        /**
         * Creates a builder with default settings for the given worker class and returns the
         * result of its buildRequest.
         */
        @JvmStatic
        fun create(workerClass: Class<out androidx.work.d>): p26 {
            return Builder(workerClass).buildRequest()
        }
    }
}
