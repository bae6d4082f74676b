/*
 * A trie node: its char, that char's other case, the next node in the same bucket, the child
 * buckets, and an optional stored key and value.
 */
package util;

public class CharTrieNode {

    public char[] chars;
    public char[] otherCaseChars;
    public CharTrieNode next;
    public CharTrieNode[] children;
    public String key;
    public Object value;
}
