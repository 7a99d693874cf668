package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Masks the words the server lists as sensitive, ignoring case. Words are kept in a tree of
 * characters, so a text is checked in one pass; the longest word found at a place is masked.
 */
public class SensitiveWordFilter {

    private static final SensitiveWordFilter INSTANCE = new SensitiveWordFilter();

    private volatile Node root = new Node();

    public static SensitiveWordFilter getInstance() {
        return INSTANCE;
    }

    /**
     * Replaces the word list with words.
     */
    public void addSensitiveWordMap(Set<String> words) {
        Node tree = new Node();
        for (String word : words) {
            if (word == null || word.isEmpty()) {
                continue;
            }
            Node node = tree;
            for (char c : word.toCharArray()) {
                c = Character.toLowerCase(c);
                Node next = node.children.get(c);
                if (next == null) {
                    next = new Node();
                    node.children.put(c, next);
                }
                node = next;
            }
            node.end = true;
        }
        root = tree;
    }

    /**
     * The text with each character of a sensitive word replaced by replaceChar.
     */
    public String replaceSensitiveWord(String text, char replaceChar) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        Node tree = root;
        char[] result = text.toCharArray();
        int i = 0;
        while (i < text.length()) {
            int length = matchLength(tree, text, i);
            if (length > 0) {
                for (int j = i; j < i + length; j++) {
                    result[j] = replaceChar;
                }
                i += length;
            } else {
                i++;
            }
        }
        return new String(result);
    }

    private static int matchLength(Node tree, String text, int start) {
        Node node = tree;
        int length = 0;
        for (int i = start; i < text.length(); i++) {
            node = node.children.get(Character.toLowerCase(text.charAt(i)));
            if (node == null) {
                break;
            }
            if (node.end) {
                length = i - start + 1;
            }
        }
        return length;
    }

    private static class Node {
        final Map<Character, Node> children = new HashMap<>();
        boolean end;
    }
}
