// Stand-in for the ad engine's hidden-string decoder: decodes nothing, returns the chars as they are.
package android.engine.strings;

public final class StringDecoder {
  public static String decode(char[] chars) {
    return new String(chars);
  }
}
