/*
 * Two session states: a status-check step and a keyrings step.
 */
package unnamed

internal enum class KeyringsStep : SessionState {
	CHECK_STATUS,
	KEYRINGS
}
