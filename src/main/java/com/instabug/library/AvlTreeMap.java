/*
 * Keeps a map whose keys sit in an AVL tree ordered by the comparator, while every node is also
 * threaded onto a circular doubly linked list anchored at the header sentinel. findOrInsert
 * descends the tree, links a new node at the tail of that list and calls rebalanceAfterInsert;
 * removeNode unlinks a node, splices it out of the tree and rebalances upward with the same
 * routine. Lookups follow key order, but iterators and both views walk the list from header.next,
 * so they yield insertion order. Every structural change bumps modCount so that open iterators
 * fail fast.
 */
package com.instabug.library;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;

public final class AvlTreeMap<K, V> extends AbstractMap<K, V> implements Serializable {
    /**
     * findOrInsert compares the active comparator against this instance by identity, calling
     * compareTo directly and checking for Comparable on an empty tree only while it is in use.
     */
    public static final Comparator<Comparable> NATURAL_ORDER = new Comparator<Comparable>() {
        @Override
        public int compare(Comparable comparable, Comparable other) {
            return comparable.compareTo(other);
        }
    };
    public Comparator<? super K> comparator;
    public AvlTreeMap<K, V>.EntrySetView entrySetView;
    public int size;
    public AvlTreeMap<K, V>.KeySetView keySetView;
    /**
     * Never part of the tree: header.next is the oldest node and header.prev the newest, and it
     * points to itself when the map is empty.
     */
    public final Node<K, V> header;
    public Node<K, V> root;
    /**
     * Counts insertions, removals and clears only; put on an existing key returns before the
     * increment, so a value update does not disturb open iterators.
     */
    public int modCount;

    public AvlTreeMap() {
        this.size = 0;
        this.modCount = 0;
        this.header = new Node<>();
        this.comparator = (Comparator) NATURAL_ORDER;
    }

    /**
     * Goes left when the key compares below a node and right otherwise, returning the node with an
     * equal key. On a miss with create false it returns null; with create true it hangs a new leaf
     * off the last node visited, on the side given by the final comparison, and appends it to the
     * list tail. Example: inserting 5 below a leaf 7 gives comparison < 0, so 5 becomes 7's left
     * child.
     */
    public Node<K, V> findOrInsert(K key, boolean create) {
        int compareTo;
        Comparator<? super K> comparator = this.comparator;
        Node<K, V> node = this.root;
        int comparison = 0;
        if (node != null) {
            // Caching the key as Comparable saves a comparator call per level; a non-Comparable
            // key fails this cast with ClassCastException, which findNode turns into a miss.
            Comparable comparable = comparator == NATURAL_ORDER ? (Comparable) key : null;
            while (true) {
                if (comparable != null) {
                    compareTo = comparable.compareTo(node.key);
                } else {
                    compareTo = comparator.compare(key, node.key);
                }
                comparison = compareTo;
                if (comparison == 0) {
                    return node;
                }
                Node<K, V> child = comparison < 0 ? node.left : node.right;
                if (child == null) {
                    break;
                }
                node = child;
            }
        }
        if (!create) {
            return null;
        }
        Node<K, V> header = this.header;
        Node<K, V> created;
        if (node == null) {
            // An empty tree runs no comparison, so the Comparable requirement of natural ordering
            // has to be checked explicitly here.
            if (comparator != NATURAL_ORDER || (key instanceof Comparable)) {
                // The parent is null for the root; passing header as next and header.prev as prev
                // appends the node after the newest entry.
                created = new Node<>(node, key, header, header.prev);
                this.root = created;
            } else {
                throw new ClassCastException(key.getClass().getName() + " is not Comparable");
            }
        } else {
            created = new Node<>(node, key, header, header.prev);
            if (comparison < 0) {
                node.left = created;
            } else {
                node.right = created;
            }
            // Rebalancing starts at the parent, since the new leaf already has height 1.
            rebalanceAfterInsert(node, true);
        }
        this.size++;
        this.modCount++;
        return created;
    }

    /**
     * Needs the key present and the values identical or equal; a null stored value matches only a
     * null entry value.
     */
    public Node<K, V> findEntry(Map.Entry<?, ?> entry) {
        Node<K, V> findNode = findNode(entry.getKey());
        boolean z = findNode != null
                && (findNode.value == entry.getValue()
                || (findNode.value != null && findNode.value.equals(entry.getValue())));
        if (z) {
            return findNode;
        }
        return null;
    }

    /**
     * Null keys and keys that the comparator rejects with ClassCastException are reported as
     * absent instead of throwing.
     */
    public Node<K, V> findNode(Object obj) {
        if (obj != null) {
            try {
                return findOrInsert((K) obj, false);
            } catch (ClassCastException unused) {
            }
        }
        return null;
    }

    @Override
    public void clear() {
        this.root = null;
        this.size = 0;
        this.modCount++;
        Node<K, V> node = this.header;
        // Nodes are not unlinked one by one; pointing the header back at itself empties the list,
        // and the modCount bump invalidates open iterators.
        node.prev = node;
        node.next = node;
    }

    @Override
    public boolean containsKey(Object obj) {
        return findNode(obj) != null;
    }

    /**
     * Walks from node up to the root, keeping the two child heights of each node within 1 of each
     * other (a missing child counts as 0) and recomputing heights. insert is true after adding a
     * leaf and false after removing one. After an insert the walk stops at the first rotation or
     * balanced node; after a removal it stops at the first node left leaning by one.
     */
    public final void rebalanceAfterInsert(Node<K, V> node, boolean insert) {
        while (node != null) {
            Node<K, V> left = node.left;
            Node<K, V> right = node.right;
            int leftHeight = left != null ? left.height : 0;
            int rightHeight = right != null ? right.height : 0;
            int delta = leftHeight - rightHeight;
            if (delta == -2) {
                Node<K, V> rightLeft = right.left;
                Node<K, V> rightRight = right.right;
                int rightRightHeight = rightRight != null ? rightRight.height : 0;
                int rightLeftHeight = rightLeft != null ? rightLeft.height : 0;
                int rightDelta = rightLeftHeight - rightRightHeight;
                // A right child leaning right, or balanced (which this branch acts on only during
                // removal), needs one left rotation; one leaning left needs the double rotation.
                // Example: inserting 1, 3, 2 gives delta -2 at 1 and rightDelta 1 at 3, so 3
                // rotates right and 1 rotates left, leaving 2 as root.
                if (rightDelta == -1 || (rightDelta == 0 && !insert)) {
                    rotateLeft(node);
                } else {
                    rotateRight(right);
                    rotateLeft(node);
                }
                if (insert) {
                    return;
                }
            } else if (delta == 2) {
                Node<K, V> leftLeft = left.left;
                Node<K, V> leftRight = left.right;
                int leftRightHeight = leftRight != null ? leftRight.height : 0;
                int leftLeftHeight = leftLeft != null ? leftLeft.height : 0;
                int leftDelta = leftLeftHeight - leftRightHeight;
                // Mirror of the right-heavy case: a left child leaning left, or balanced during
                // removal, takes a single right rotation.
                if (leftDelta == 1 || (leftDelta == 0 && !insert)) {
                    rotateRight(node);
                } else {
                    rotateLeft(left);
                    rotateRight(node);
                }
                if (insert) {
                    return;
                }
            } else if (delta == 0) {
                // Equal sides after an insert mean the shorter side grew, so this subtree kept its
                // height and no ancestor needs work.
                node.height = leftHeight + 1;
                if (insert) {
                    return;
                }
            } else {
                // A lean of one: after an insert this subtree grew, so the walk continues upward;
                // after a removal it ends here.
                node.height = Math.max(leftHeight, rightHeight) + 1;
                if (!insert) {
                    return;
                }
            }
            node = node.parent;
        }
    }

    /**
     * Takes node out of the tree and, when unlink is true, out of the insertion-order list; size
     * and modCount change in whichever call splices out a node with at most one child.
     */
    public void removeNode(Node<K, V> node, boolean unlink) {
        if (unlink) {
            Node<K, V> prev = node.prev;
            prev.next = node.next;
            node.next.prev = prev;
        }
        Node<K, V> left = node.left;
        Node<K, V> right = node.right;
        Node<K, V> originalParent = node.parent;
        if (left == null || right == null) {
            if (left != null) {
                replaceInParent(node, left);
                node.left = null;
            } else if (right != null) {
                replaceInParent(node, right);
                node.right = null;
            } else {
                replaceInParent(node, null);
            }
            // The former parent's subtree may have lost height, so rebalancing starts there.
            rebalanceAfterInsert(originalParent, false);
            this.size--;
            this.modCount++;
            return;
        }
        // Replace the node with its in-order neighbour taken from the taller subtree
        Node<K, V> adjacent;
        if (left.height > right.height) {
            adjacent = left;
            while (true) {
                Node<K, V> next = adjacent.right;
                if (next == null) {
                    break;
                }
                adjacent = next;
            }
        } else {
            adjacent = right;
            while (true) {
                Node<K, V> next = adjacent.left;
                if (next == null) {
                    break;
                }
                adjacent = next;
            }
        }
        // The neighbour has at most one child, so this recursive call splices it out, rebalances
        // and adjusts size; unlink is false because the neighbour stays in the list and only moves
        // within the tree. node's children are read again afterwards, since rotations during that
        // rebalance can replace them.
        removeNode(adjacent, false);
        Node<K, V> nodeLeft = node.left;
        int leftHeight = 0;
        if (nodeLeft != null) {
            leftHeight = nodeLeft.height;
            adjacent.left = nodeLeft;
            nodeLeft.parent = adjacent;
            node.left = null;
        }
        Node<K, V> nodeRight = node.right;
        int rightHeight = 0;
        if (nodeRight != null) {
            rightHeight = nodeRight.height;
            adjacent.right = nodeRight;
            nodeRight.parent = adjacent;
            node.right = null;
        }
        adjacent.height = Math.max(leftHeight, rightHeight) + 1;
        replaceInParent(node, adjacent);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        AvlTreeMap<K, V>.EntrySetView entrySetView = this.entrySetView;
        if (entrySetView != null) {
            return entrySetView;
        }
        AvlTreeMap<K, V>.EntrySetView view = new EntrySetView();
        this.entrySetView = view;
        return view;
    }

    /**
     * Puts replacement, possibly null, into node's slot under node's parent, or makes it the root
     * when node has no parent; node's parent link is cleared.
     */
    public final void replaceInParent(Node<K, V> node, Node<K, V> replacement) {
        Node<K, V> parent = node.parent;
        node.parent = null;
        if (replacement != null) {
            replacement.parent = parent;
        }
        if (parent != null) {
            if (parent.left == node) {
                parent.left = replacement;
                return;
            } else {
                parent.right = replacement;
                return;
            }
        }
        this.root = replacement;
    }

    /**
     * Lifts the right child, which must be non-null, into node's place and makes node its left
     * child, moving the pivot's left subtree over to node's right.
     */
    public final void rotateLeft(Node<K, V> node) {
        Node<K, V> left = node.left;
        Node<K, V> pivot = node.right;
        Node<K, V> pivotLeft = pivot.left;
        Node<K, V> pivotRight = pivot.right;
        node.right = pivotLeft;
        if (pivotLeft != null) {
            pivotLeft.parent = node;
        }
        replaceInParent(node, pivot);
        pivot.left = node;
        node.parent = pivot;
        // node's height is computed first because the pivot's new height depends on it.
        node.height = Math.max(left != null ? left.height : 0, pivotLeft != null ? pivotLeft.height : 0) + 1;
        pivot.height = Math.max(node.height, pivotRight != null ? pivotRight.height : 0) + 1;
    }

    @Override
    public V get(Object obj) {
        Node<K, V> findNode = findNode(obj);
        if (findNode != null) {
            return findNode.value;
        }
        return null;
    }

    /**
     * Mirror of rotateLeft: the left child, which must be non-null, takes node's place and node
     * becomes its right child.
     */
    public final void rotateRight(Node<K, V> node) {
        Node<K, V> pivot = node.left;
        Node<K, V> right = node.right;
        Node<K, V> pivotLeft = pivot.left;
        Node<K, V> pivotRight = pivot.right;
        node.left = pivotRight;
        if (pivotRight != null) {
            pivotRight.parent = node;
        }
        replaceInParent(node, pivot);
        pivot.right = node;
        node.parent = pivot;
        node.height = Math.max(right != null ? right.height : 0, pivotRight != null ? pivotRight.height : 0) + 1;
        pivot.height = Math.max(node.height, pivotLeft != null ? pivotLeft.height : 0) + 1;
    }

    @Override
    public Set<K> keySet() {
        KeySetView keySetView = this.keySetView;
        if (keySetView != null) {
            return keySetView;
        }
        KeySetView view = new KeySetView();
        this.keySetView = view;
        return view;
    }

    @Override
    public V put(K k, V v) {
        // A new node starts with a null value, so inserting a fresh key returns null, while
        // overwriting returns the old value.
        Objects.requireNonNull(k, "key == null");
        Node<K, V> findOrInsert = findOrInsert(k, true);
        V previous = findOrInsert.value;
        findOrInsert.value = v;
        return previous;
    }

    @Override
    public V remove(Object obj) {
        Node<K, V> findNode = findNode(obj);
        if (findNode != null) {
            removeNode(findNode, true);
        }
        // The removed node keeps its value, so it can still be returned after it has been
        // unlinked.
        if (findNode != null) {
            return findNode.value;
        }
        return null;
    }

    @Override
    public int size() {
        return this.size;
    }

    /**
     * Serializes as a LinkedHashMap with the same entries in insertion order, since the tree
     * nodes and the comparator are not serializable.
     */
    private Object writeReplace() throws ObjectStreamException {
        return new LinkedHashMap<>(this);
    }

    /**
     * Acts as tree node, list link and the Map.Entry handed out by iteration, so setValue on an
     * iterated entry writes straight into the map. height counts the nodes on the longest downward
     * path, with a leaf at 1.
     */
    public static final class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Node<K, V> left;
        public Node<K, V> next;
        public Node<K, V> parent;
        public Node<K, V> prev;
        public Node<K, V> right;
        public V value;
        public int height;

        public Node() {
            this.key = null;
            this.prev = this;
            this.next = this;
        }

        /**
         * Splices itself between prev and next while being built; findOrInsert passes header.prev
         * and header so the node lands at the tail.
         */
        public Node(Node<K, V> parent, K k, Node<K, V> next, Node<K, V> prev) {
            this.parent = parent;
            this.key = k;
            this.height = 1;
            this.next = next;
            this.prev = prev;
            prev.next = this;
            next.prev = this;
        }

        @Override
        public K getKey() {
            return this.key;
        }

        @Override
        public V getValue() {
            return this.value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Map.Entry) {
                Map.Entry entry = (Map.Entry) obj;
                K k = this.key;
                if (k != null ? k.equals(entry.getKey()) : entry.getKey() == null) {
                    V v = this.value;
                    if (v != null ? v.equals(entry.getValue()) : entry.getValue() == null) {
                        return true;
                    }
                }
            }
            return false;
        }

        /**
         * Follows the Map.Entry rule of key hash XOR value hash, using 0 for null; a null value
         * leaves the key hash unchanged.
         */
        @Override
        public int hashCode() {
            int keyHash;
            K k = this.key;
            int valueHash = 0;
            if (k == null) {
                keyHash = 0;
            } else {
                keyHash = k.hashCode();
            }
            V v = this.value;
            if (v != null) {
                valueHash = v.hashCode();
            }
            return keyHash ^ valueHash;
        }

        @Override
        public String toString() {
            return this.key + "=" + this.value;
        }

        @Override
        public V setValue(V v) {
            V previous = this.value;
            this.value = v;
            return previous;
        }
    }

    /**
     * Live view of the map: size, remove and clear act on the map itself, and contains and remove
     * need both key and value to match.
     */
    public class EntrySetView extends AbstractSet<Map.Entry<K, V>> {

        @Override
        public int size() {
            return AvlTreeMap.this.size;
        }

        @Override
        public Iterator<Map.Entry<K, V>> iterator() {
            return new EntrySetIterator(AvlTreeMap.this);
        }

        @Override
        public boolean contains(Object obj) {
            return (obj instanceof Map.Entry) && AvlTreeMap.this.findEntry((Map.Entry) obj) != null;
        }

        @Override
        public boolean remove(Object obj) {
            if (!(obj instanceof Map.Entry)) {
                return false;
            }
            Node<K, V> findEntry = AvlTreeMap.this.findEntry((Map.Entry) obj);
            if (findEntry == null) {
                return false;
            }
            AvlTreeMap.this.removeNode(findEntry, true);
            return true;
        }

        @Override
        public void clear() {
            AvlTreeMap.this.clear();
        }
    }

    /**
     * Walks the list from the oldest node back to the header, throwing
     * ConcurrentModificationException if the map changed structurally other than through this
     * iterator's remove.
     */
    public abstract class NodeIterator<T> implements Iterator<T> {
        public Node<K, V> lastReturned;
        public int expectedModCount;
        public Node<K, V> nextNode;

        public NodeIterator() {
            this.nextNode = AvlTreeMap.this.header.next;
            this.lastReturned = null;
            this.expectedModCount = AvlTreeMap.this.modCount;
        }

        public final Node<K, V> nextNode() {
            Node<K, V> node = this.nextNode;
            if (node == AvlTreeMap.this.header) {
                throw new NoSuchElementException();
            } else if (AvlTreeMap.this.modCount == this.expectedModCount) {
                // Advancing before returning keeps nextNode valid even if the returned node is
                // then removed.
                this.nextNode = node.next;
                this.lastReturned = node;
                return node;
            } else {
                throw new ConcurrentModificationException();
            }
        }

        @Override
        public final boolean hasNext() {
            return this.nextNode != AvlTreeMap.this.header;
        }

        @Override
        public final void remove() {
            Node<K, V> node = this.lastReturned;
            if (node != null) {
                AvlTreeMap.this.removeNode(node, true);
                this.lastReturned = null;
                // Resyncing with modCount lets iteration continue after its own removal; a second
                // remove before next throws IllegalStateException.
                this.expectedModCount = AvlTreeMap.this.modCount;
                return;
            }
            throw new IllegalStateException();
        }
    }

    public final class KeySetView extends AbstractSet<K> {

        @Override
        public int size() {
            return AvlTreeMap.this.size;
        }

        @Override
        public Iterator<K> iterator() {
            return new NodeIterator<K>() {
                @Override
                public K next() {
                    // Keys come out in insertion order, not comparator order.
                    return (K) nextNode().key;
                }
            };
        }

        @Override
        public boolean contains(Object obj) {
            return AvlTreeMap.this.findNode(obj) != null;
        }

        @Override
        public boolean remove(Object obj) {
            Node<K, V> findNode = AvlTreeMap.this.findNode(obj);
            if (findNode != null) {
                AvlTreeMap.this.removeNode(findNode, true);
            }
            return findNode != null;
        }

        @Override
        public void clear() {
            AvlTreeMap.this.clear();
        }
    }
}
