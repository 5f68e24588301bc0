/*
 * A `ViewPresenter` typed for any object, and adds no members of its own.
 */
package unnamed

interface ObjectCallback : ViewPresenter<Any>
