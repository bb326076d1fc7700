package com.almefen.typing.keyboard.arabickeyboard.Model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Word trie behind DictionaryModel. Words keep the order they were inserted in (the word list is
 * ordered most common first), and autoComplete returns the words under a prefix in that order.
 */
@Keep
public class AutoCompleteWordModel {
    /**
     * Root matches the empty prefix; it never holds a word, because insert ignores empty strings.
     */
    private final Node root = new Node();
    /**
     * Count of distinct words inserted so far. It is also the rank the next new word receives.
     */
    private int size;

    private static class Node {
        final Map<Character, Node> children = new HashMap<>();
        // Insertion rank of the word ending here, or -1 when no word ends here.
        int rank = -1;
        String word;
    }

    /**
     * Adds one word; empty strings (blank lines of the word list) and repeats are ignored.
     */
    public void insert(String word) {
        if (word == null || word.isEmpty()) {
            return;
        }
        Node node = root;
        for (int i = 0; i < word.length(); i++) {
            char c = word.charAt(i);
            Node next = node.children.get(c);
            if (next == null) {
                next = new Node();
                node.children.put(c, next);
            }
            node = next;
        }
        // A repeat finds its rank already set, so it keeps its first rank and size does not grow.
        if (node.rank < 0) {
            node.rank = size++;
            node.word = word;
        }
    }

    /**
     * Every inserted word that starts with prefix (the prefix itself included when it is a word),
     * in insertion order. Empty when nothing matches.
     */
    public Collection<String> autoComplete(String prefix) {
        Node node = root;
        // An empty prefix leaves node at root, so every word is returned. prefix must not be null.
        for (int i = 0; i < prefix.length() && node != null; i++) {
            node = node.children.get(prefix.charAt(i));
        }
        if (node == null) {
            return Collections.emptyList();
        }
        List<Node> found = new ArrayList<>();
        collect(node, found);
        // collect walks HashMap children in no fixed order, so the rank sort restores insertion
        // order. Inserting "ab", "a", "abc" and asking for "a" gives ab, a, abc.
        Collections.sort(found, new Comparator<Node>() {
            @Override
            public int compare(Node a, Node b) {
                return Integer.compare(a.rank, b.rank);
            }
        });
        List<String> words = new ArrayList<>(found.size());
        for (Node n : found) {
            words.add(n.word);
        }
        return words;
    }

    /**
     * Depth-first walk that gathers node itself and every word node below it. Recursion depth
     * equals the longest word under node.
     */
    private static void collect(Node node, List<Node> found) {
        if (node.rank >= 0) {
            found.add(node);
        }
        for (Node child : node.children.values()) {
            collect(child, found);
        }
    }
}
