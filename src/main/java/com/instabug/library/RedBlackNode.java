/*
 * Declares a red-black tree node keyed by K with values V. It offers child and extreme-node
 * access, key and value, size, emptiness and colour, and insert and remove. Insert and remove take
 * a Comparator on each call and return a node.
 */
package com.instabug.library;

import java.util.Comparator;

public interface RedBlackNode<K, V> {

    /**
     * The two colours a node can carry, as passed to copy.
     */
    public enum Color {
        RED,
        BLACK
    }

    RedBlackNode<K, V> copy(K k, V v, Color color, RedBlackNode<K, V> redBlackNode, RedBlackNode<K, V> redBlackNode2);

    K getKey();

    RedBlackNode<K, V> getLeft();

    RedBlackNode<K, V> getMax();

    RedBlackNode<K, V> getMin();

    RedBlackNode<K, V> getRight();

    V getValue();

    RedBlackNode<K, V> insert(K k, V v, Comparator<K> comparator);

    boolean isEmpty();

    boolean isRed();

    RedBlackNode<K, V> remove(K k, Comparator<K> comparator);

    int size();
}
