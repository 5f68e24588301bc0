/*
 * Single-method callback taking one string, so it can be a lambda.
 */
package unnamed;

public interface StringCallback {
    void accept(String event);
}
