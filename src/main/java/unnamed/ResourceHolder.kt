/*
 * Acquire returns a Handle, and the only Handle operation is release.
 */
package unnamed

public interface ResourceHolder {

	public fun acquire(): Handle;

	public interface Handle {
		public fun release(): Unit;
	}
}
