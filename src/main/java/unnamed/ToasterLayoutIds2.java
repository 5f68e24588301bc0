package unnamed;

/**
 * Layout resource ID kept as a compile-time int constant.
 */
public final class ToasterLayoutIds2 {
  public static final int layoutId = 2131559208;
}
