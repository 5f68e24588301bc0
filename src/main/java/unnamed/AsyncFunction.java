/*
 * Functional contract that turns one input into a Single2 of output and may throw any checked
 * exception.
 */
package unnamed;

@FunctionalInterface
public interface AsyncFunction<I, O> {
    Single2<O> apply(I input) throws Exception;
}
