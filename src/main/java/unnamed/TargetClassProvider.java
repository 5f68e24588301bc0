/*
 * Exposes a shared instance whose getTargetClass reports TargetType.
 */
package unnamed;

class TargetClassProvider extends BaseProvider {
    static final TargetClassProvider INSTANCE = new TargetClassProvider();

    protected TargetClassProvider() {
    }

    @Override
    public Class<?> getTargetClass() {
        return TargetType.class;
    }
}
