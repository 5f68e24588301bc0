/*
 * Exposes one view id, copied from the generated R.id when the class initializes.
 */
package unnamed;

final public class ViewIdHolder {
  final static public int viewId;

  static {
    viewId = R.id.uaInAppBanner;
  }
}
