/*
 * Exposes a name together with a system identifier and public identifier.
 */
package unnamed;

public interface ExternalIdentifier extends Named {

   String getName();

   String getSystemId();

   String getPublicId();
}
