package unnamed;

import org.koin.core.registry.ScopeRegistry;

/**
 * Logger that discards every call. Use the shared INSTANCE.
 */
public class NopLogger extends org.slf4j.helpers.a {

    /**
     * Fixed so serialized instances stay compatible.
     */
    private static final long serialVersionUID = -517220405410904473L;

    /** The unique instance of NopLogger. */
    public static final NopLogger INSTANCE = new NopLogger();

    /**
     * Protected, so only subclasses can create further instances.
     */
    protected NopLogger() {
    }

    /** Always returns the string "NOP". */
    @Override
    public String getName() {
        return "NOP";
    }

    /** Always returns false. */
    @Override
    public final boolean b() {
        return false;
    }

    /** A NOP implementation. */
    @Override
    public final void c(String msg, Object arg1, Object arg2) {
        // nothing to do
    }

    /** A NOP implementation. */
    @Override
    public final void i(String msg, Object arg) {
        // nothing to do
    }

    /** A NOP implementation. */
    @Override
    public final void a(String msg, Object arg1, Object arg2) {
        // nothing to do
    }

    /** A NOP implementation. */
    @Override
    public final void d(String msg, Object... args) {
        // nothing to do
    }

    /** A NOP implementation. */
    @Override
    public final void e(String msg, Object arg) {
        // nothing to do
    }

    /** A NOP implementation. */
    @Override
    public final void j(String msg, Throwable t) {
        // nothing to do
    }

    /** A NOP implementation. */
    @Override
    public final void g(String msg) {
        // nothing to do
    }

}
