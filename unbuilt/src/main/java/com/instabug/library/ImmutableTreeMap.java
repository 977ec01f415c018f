package com.instabug.library;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * An immutable sorted map backed by a red-black tree.
 *
 * <p>Modifying operations leave this map unchanged and return a new map
 * with its own root node.
 * </p>
 */
public class ImmutableTreeMap<K, V> extends AbstractSortedMap<K, V> {

    /**
     * Root node of the tree
     */
    public RedBlackNode<K, V> root;
    /**
     * Keeps track of the order in the tree
     */
    public Comparator<K> comparator;

    /**
     * Takes the root and comparator as given; the map never replaces the root, and every lookup
     * starts from it. The root must not be null: an empty map holds EmptyNode.EMPTY.
     */
    public ImmutableTreeMap(RedBlackNode<K, V> root, Comparator<K> comparator) {
        this.root = root;
        this.comparator = comparator;
    }

    /**
     * Returns true if this map contains a mapping for the specified
     * key.
     *
     * @param key the key to look up
     * @return true if this map contains a mapping for the specified
     * key.
     */
    @Override
    public boolean containsKey(K key) {
        return findNode(key) != null;
    }

    @Override
    public V get(K key) {
        RedBlackNode<K, V> node = findNode(key);
        return node != null ? node.getValue() : null;
    }

    /**
     * Returns the comparator used to order the entries of
     * the root.
     *
     * @return the comparator used to order the entries of
     * the root.
     */
    @Override
    public Comparator<K> getComparator() {
        return comparator;
    }

    /**
     * Returns the key of the root's min node.
     *
     * @return the key of the root's min node.
     */
    @Override
    public K firstKey() {
        return root.getMin().getKey();
    }

    /**
     * <p>
     * isEmpty() returns true if the map contains no mappings.
     * </p>
     * <p>
     * Returns true if the root is empty.
     * </p>
     *
     * @return true if the map contains no mappings.
     */
    @Override
    public boolean isEmpty() {
        return root.isEmpty();
    }

    /**
     * Returns an iterator over the entries in this map.
     * @return an iterator over the entries in this map.
     */
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new SortedMapIterator<K, V>(root, null, comparator, false);
    }

    /**
     * Returns the key of the root's max node.
     *
     * @return the key of the root's max node.
     */
    @Override
    public K lastKey() {
        return root.getMax().getKey();
    }

    /**
     * <p>
     * Returns a new map in which the key is mapped to the value.
     * </p>
     * <p>
     * The new root is the result of inserting the key and value in the current root,
     * copied with a black color.
     * </p>
     *
     * @param key the key associated with the value to be inserted
     * @param value the value to be associated with the key
     * @return the map after inserting the node
     */
    @Override
    public AbstractSortedMap<K, V> put(K key, V value) {

        // Insertion works on the current tree and yields a new root, so this map keeps its own
        // tree.
        RedBlackNode<K, V> newRoot = root.insert(key, value, comparator);
        // Recolour the new root black so the tree's root is black after every insert.
        newRoot = newRoot.copy(null, null, RedBlackNode.Color.BLACK, null, null);
        return new ImmutableTreeMap<K, V>(newRoot, comparator);
    }

    /**
     * Returns an iterator over the  entries of this map starting at the specified key.
     * @param key the key to start at
     * @return an iterator over the entries of this map starting at the specified key.
     */
    @Override
    public Iterator<Map.Entry<K, V>> iteratorFrom(K key) {
        return new SortedMapIterator<K, V>(root, key, comparator, false);
    }

    /**
     * <p>
     * Removes the mapping for the specified key from this map if present.
     * </p>
     * <p>
     * This method checks if the root of this map contains the passed key, then returns a new map
     * with the result of removing the node having the key from the current root, or if not present returns this map.
     * </p>
     *
     * @return the map resulting from removing the node with the specified key
     */
    @Override
    public AbstractSortedMap<K, V> remove(K key) {
        boolean containsKey = findNode(key) != null;
        if (!containsKey) {
            // nothing to remove, simply return
            return this;
        } else {

            // Reached only when the key is present. An absent key returns this very instance
            // rather than a copy.
            RedBlackNode<K, V> newRoot = root.remove(key, comparator);
            // As in put, the root is forced black after a removal.
            newRoot = newRoot.copy(null, null, RedBlackNode.Color.BLACK, null, null);
            return new ImmutableTreeMap<K, V>(newRoot, comparator);
        }
    }

    /**
     * Searches the root for the node with the given key and returns it or null otherwise.
     *
     * @param key the key to look up
     * @return the node holding the key, or null
     */
    public final RedBlackNode<K, V> findNode(K key) {
        // The walk stops on an empty node rather than on null. Any path ends at the EmptyNode
        // sentinel, and a null root would fail on the first isEmpty call.
        RedBlackNode<K, V> node = root;
        while (!node.isEmpty()) {
            // The key is compared on the left, so a negative result means it sorts before the
            // node's key.
            int cmp = comparator.compare(key, node.getKey());
            if (cmp < 0) {
                //the passed key is less than the node's key
                //go to left node and check again
                node = node.getLeft();
            } else if (cmp == 0) {
                //keys are equal
                return node;
            } else {
                //the passed key is greater than the node's key
                //go to right node and check again
                node = node.getRight();
            }
        }
        //no node with the given key exists in the tree
        return null;
    }

    /**
     * Returns the number of items in this map
     * @return the number of items in this map
     */
    @Override
    public int size() {
        return root.size();
    }

    /**
     * Builds ImmutableTreeMap instances from a list of keys and a map of values.
     *
     * @param <A> type of the keys in the list
     * @param <B> type of the keys in the value map
     * @param <C> type of the values
     */
    public static class Builder<A, B, C> {
        /**
         * Helps to know all the levels of a tree
         */
        public static class LevelIterable implements Iterable<Level> {

            /**
             * Height is floor(log2(size + 1)). For 5 keys it is floor(log2 6) = 2.
             */
            public final int height;
            /**
             * Keeps the low height bits of size + 1. For 5 keys: base = 2^2 - 1 = 3, so bits = 6 &
             * 3 = 2.
             */
            public long bits;

            public LevelIterable(int size) {
                //compute the height from size + 1
                height = (int) Math.floor(Math.log(size + 1) / Math.log(2));
                //starting bits for use with our bitmask
                long base = (long) Math.pow(2, height) - 1;
                bits = ((size + 1) & base);
            }

            @Override
            public Iterator<Level> iterator() {
                return new Iterator<Level>() {

                    // Levels are visited from the highest bit down to bit 0.
                    int level = height - 1;

                    @Override
                    public boolean hasNext() {
                        return level >= 0;
                    }

                    @Override
                    public Level next() {
                        Level nextLevel = new Level();
                        // A cleared bit gives one black node on this level, and a set bit gives a
                        // black node plus a red one. The int shift holds because height stays far
                        // below 31.
                        nextLevel.singleBlack = (bits & (1 << level)) == 0;
                        nextLevel.size = (int) Math.pow(2, level);
                        level--;
                        return nextLevel;
                    }

                    @Override
                    public void remove() {
                        // ignore
                    }
                };
            }
        }

        /**
         * Describes the nodes appended for one level while building the tree.
         */
        public static class Level {
            public boolean singleBlack; //if true only a single black node is appended
            public int size;  //number of keys taken per appended node
        }

        /**
         * Sorts the caller's keys list in place. The builder shares that same list, so it sees the
         * sorted order even though it is created before the sort.
         */
        public static <A, B, C> ImmutableTreeMap<A, C> build(List<A> keys, Map<B, C> values, AbstractSortedMap.Config.KeyConverter<A, B> keyConverter, Comparator<A> comparator) {
            Builder<A, B, C> builder = new Builder<A, B, C>(keys, values, keyConverter);
            Collections.sort(keys, comparator);


            // The level loop below repeats LevelIterable's bit test by hand. Each appended node
            // takes level.size keys, one for the node and level.size - 1 for its subtree. For 5
            // keys (bits 2): level 2 appends a black and a red node, and level 1 appends one black
            // node, so 2 + 2 + 1 = 5 keys.
            LevelIterable levels = new LevelIterable(keys.size());
            int index = levels.height - 1;

            int elements = keys.size();
            while (index >= 0) {
                //a cleared bit means a single black node on this level
                long isEvenLevel = levels.bits & (1 << index);
                Level level = new Level();
                level.singleBlack = isEvenLevel == 0;
                level.size = (int) Math.pow(2, index);

                index--;

                //keys consumed by this level
                elements = elements - level.size;

                //appending k/v pairs to the
                //tree (red/black)
                if (level.singleBlack) {
                    builder.appendNode(RedBlackNode.Color.BLACK, level.size, elements);
                } else {
                    builder.appendNode(RedBlackNode.Color.BLACK, level.size, elements);
                    elements = elements - level.size;
                    builder.appendNode(RedBlackNode.Color.RED, level.size, elements);
                }
            }

            RedBlackNode<A, C> node = builder.root;
            // No keys means no node was appended, so the map gets the shared empty node instead of
            // a null root.
            if (null == node) {
                node = EmptyNode.EMPTY;
            }

            return new ImmutableTreeMap<A, C>(node, comparator);
        }

        public TreeNode<A, C> root;
        public TreeNode<A, C> tail;
        public final List<A> keys;
        public final Map<B, C> values;
        public final AbstractSortedMap.Config.KeyConverter<A, B> keyConverter;

        public Builder(List<A> keys, Map<B, C> values, AbstractSortedMap.Config.KeyConverter<A, B> keyConverter) {
            this.keys = keys;
            this.values = values;
            this.keyConverter = keyConverter;
        }

        /**
         * Builds a subtree of black nodes from the given number of keys starting at start.
         *
         * @return The root of the subtree
         */
        public final RedBlackNode<A, C> buildTree(int start, int elements) {

            if (elements == 0) {
                return EmptyNode.EMPTY;
            }

            if (elements == 1) {

                A key = keys.get(start);
                return new BlackNode<>(key, valueOf(key), null, null);
            }

            int split = elements / 2;
            int rightRootIndex = start + split;

            RedBlackNode<A, C> left = buildTree(start, split);
            RedBlackNode<A, C> right = buildTree(rightRootIndex + 1, split);

            A key = keys.get(rightRootIndex);

            return new BlackNode<A, C>(key, valueOf(key), left, right);
        }

        /**
         * Appends a node of the given color, with a subtree of levels - 1 keys
         * as its right child, to the left of the current tail.
         *
         * @param color
         * @param levels
         * @param elements
         */
        public final void appendNode(RedBlackNode.Color color, int levels, int elements) {
            // Takes `levels` keys: the node's key at index elements, and the levels - 1 keys after
            // it for its left subtree.
            RedBlackNode<A, C> left = buildTree(elements + 1, levels - 1);

            A key = keys.get(elements);
            TreeNode<A, C> node;
            if (color == RedBlackNode.Color.RED) {
                node = new RedNode<>(key, valueOf(key), null, left);
            } else {
                node = new BlackNode<>(key, valueOf(key), null, left);
            }

            //May be the first time building so we set the root on the initial insert
            if (root == null) {
                root = node;
                tail = node;
            } else {
                tail.setLeft(node);
                tail = node;
            }
        }

        /**
         * Returns the value stored for the given key.
         * The key converter must be the default converter.
         *
         * @param key Key we want
         * @return Value for the given key
         * null if not found
         */
        public final C valueOf(A key) {
            Map<B, C> values = this.values;
            Objects.requireNonNull((DefaultKeyConverter) keyConverter);
            AbstractSortedMap.Config.KeyConverter defaultConverter = AbstractSortedMap.Config.DEFAULT_CONVERTER;
            return values.get(key);
        }
    }

}
