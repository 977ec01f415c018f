/*
 * Offers two null-safe checks; isNotBlank is the exact negation, so null counts as blank.
 */
package sdk.whatfix.player.utils;

public class StringUtil {
    private StringUtil() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
