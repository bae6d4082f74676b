/*
 * Maps strings to values with a character trie. Each node keeps its children in a 16-bucket table
 * indexed by char % 16, and chars that share a bucket are chained through next. put creates any
 * missing nodes along the key, while get only walks existing ones. When ignoreCase is set, a node
 * also matches the other case of its char.
 */
package util;

public class CharTrieMap {

    public final int width = 16;
    public final CharTrieNode root = new CharTrieNode();
    public boolean ignoreCase;

    public void put(Object value, String key) {
        CharTrieNode node = root;
        for (int i = 0; i < key.length(); i++) {
            node = child(node, key.charAt(i), true);
        }
        node.key = key;
        node.value = value;
    }

    public Object get(String key) {
        CharTrieNode node = root;
        for (int i = 0; i < key.length() && node != null; i++) {
            node = child(node, key.charAt(i), false);
        }
        // A node that only exists as a prefix of a longer key has no key set, so get returns null
        // for it; the empty key reads and writes root.
        return node == null || node.key == null ? null : node.value;
    }

    private CharTrieNode child(CharTrieNode parent, char c, boolean create) {
        if (parent.children == null) {
            if (!create) {
                return null;
            }
            parent.children = new CharTrieNode[width];
        }
        CharTrieNode last = null;
        // For example, 'a' (97) and 'q' (113) both fall into bucket 1 and share one chain.
        for (CharTrieNode node = parent.children[c % width]; node != null; node = node.next) {
            // With ignoreCase on, putting "A" and then "a" reaches the same node, since 65 and 97
            // both fall into bucket 1, so the second put overwrites the value.
            if (node.chars[0] == c || ignoreCase && node.otherCaseChars[0] == c) {
                return node;
            }
            last = node;
        }
        if (!create) {
            return null;
        }
        CharTrieNode node = new CharTrieNode();
        node.chars = new char[] {c};
        // The other case is worked out when the node is made, whatever ignoreCase is at that time,
        // so turning ignoreCase on later also works for existing nodes.
        node.otherCaseChars = new char[] {Character.isUpperCase(c) ? Character.toLowerCase(c) : Character.toUpperCase(c)};
        if (last == null) {
            parent.children[c % width] = node;
        } else {
            last.next = node;
        }
        return node;
    }
}
