/*
 * Source that accepts a Subscriber of the same element type.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(Subscriber<T> subscriber);
}
