/*
 * Holds the server URL as a plain string, with no validation.
 */
package unnamed

class ServerConfig(val serverUrl: String)
