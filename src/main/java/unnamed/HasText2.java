package unnamed;

/**
 * A Named value that also carries a text, read through getText.
 */
public interface HasText2 extends Named {
  String getText();
}
