/*
 * Single stateless session state; being an object, every use shares one instance.
 */
package unnamed

object NoCacheId : SessionState
