/*
 * Static null and emptiness predicates. Each "not" method is the exact negation of its "is"
 * partner, and null always counts as empty.
 */
package unnamed;

import com.google.protobuf.ByteString;

import java.util.Collection;

/**
 * Null and emptiness checks.
 */
public class CheckUtils {

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean notNull(Object object) {
        return object != null;
    }

    /**
     * True for null and for the zero-length string, so callers need no separate null test before
     * reading the text.
     */
    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean notEmptyString(String text) {
        return !isEmptyString(text);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean notEmptyCollection(Collection<?> collection) {
        return !isEmptyCollection(collection);
    }

    /**
     * False both for null and for a ByteString of zero length, matching the other not-empty
     * checks.
     */
    public static boolean notEmptyByteString(ByteString bytes) {
        return bytes != null && !bytes.isEmpty();
    }
}
