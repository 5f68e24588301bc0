package unnamed;

/**
 * @param <Z> The type of resource data the current value contains
 * @param <R> The type of resource this transformation will transform the current resource to.
 */
public interface ResourceTransformation<Z, R> {
    /**
     * options is supplied on every call, so one instance can serve differing settings.
     */
    public CacheValue<R> transform(final CacheValue<Z> resource, final TransformOptions options);
}
