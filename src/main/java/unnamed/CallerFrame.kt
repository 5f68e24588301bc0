/*
 * Links a frame to the frame that called it, forming a chain that ends at null.
 */
package unnamed

public interface CallerFrame {
    public val callerFrame: CallerFrame?
}
