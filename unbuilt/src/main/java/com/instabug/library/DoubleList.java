/*
 * Growable list of primitive doubles kept in a backing array, where only the first size slots are
 * live and the rest is spare capacity. The Object-based List methods unbox their arguments to
 * Double and box their results, while addDouble appends without boxing. Every mutator calls
 * ensureMutable before changing anything, and structural changes bump modCount. Equality and
 * hashing compare raw bit patterns, whereas indexOf compares with numeric ==.
 */
package com.instabug.library;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class DoubleList extends MutableListBase implements RandomAccess, PrimitiveCollection {
    /**
     * Backing storage; slots from index size onward hold no live elements.
     */
    public double[] data;
    /**
     * Number of live elements at the front of data.
     */
    public int size;

    static {
        DoubleList emptyList = new DoubleList(new double[0], 0);
        emptyList.mutable = false;
    }

    /**
     * Starts with room for ten elements before the first growth.
     */
    public DoubleList() {
        super();
        this.data = new double[10];
        this.size = 0;
    }

    /**
     * Adopts the given array as storage without copying and treats its first size entries as the
     * contents; mutableCopyWithCapacity builds its copies through this constructor.
     */
    public DoubleList(double[] data, int size) {
        this.data = data;
        this.size = size;
    }

    /**
     * Builds the text naming the bad index and the current size, and is shared by every bounds
     * check.
     */
    public final String makeOutOfBoundsMessage(int i) {
        return TextBuilder.build(35, "Index:", i, ", Size:", this.size);
    }

    /**
     * Appends without boxing. When the array is full, it is swapped for a larger one sized by
     * Capacity.grow and the old contents are copied over before the value goes into slot size.
     */
    public final void addDouble(double d) {
        ensureMutable();
        int i = this.size;
        double[] array = this.data;
        if (i == array.length) {
            double[] grown = new double[Capacity.grow(i, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            this.data = grown;
        }
        double[] target = this.data;
        int i2 = this.size;
        this.size = i2 + 1;
        target[i2] = d;
    }

    @Override
    public final void add(int i, Object obj) {
        // Unboxing happens before the mutability and bounds checks, so a null or non-Double
        // argument fails at the cast or the unboxing first.
        double value = ((Double) obj).doubleValue();
        ensureMutable();
        int currentSize = this.size;
        // An index equal to size is accepted and appends at the end.
        if (i < 0 || i > currentSize) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
        double[] array = this.data;
        // With spare room the tail shifts right by one in place; for example, with size 3,
        // inserting at 1 moves slots 1..2 to slots 2..3.
        if (currentSize < array.length) {
            System.arraycopy(array, i, array, i + 1, currentSize - i);
        } else {
            // When full, the head and the tail are copied into the bigger array around a one-slot
            // gap at i in a single pass.
            double[] grown = new double[Capacity.grow(currentSize, 3, 2, 1)];
            System.arraycopy(array, 0, grown, 0, i);
            System.arraycopy(this.data, i, grown, i + 1, this.size - i);
            this.data = grown;
        }
        this.data[i] = value;
        this.size++;
        modCount++;
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = ProtoUtil.UTF_8;
        Objects.requireNonNull(collection);
        // Collections that are not DoubleLists go through the inherited element-by-element path.
        if (!(collection instanceof DoubleList)) {
            return super.addAll(collection);
        }
        DoubleList other = (DoubleList) collection;
        int i = other.size;
        // Adding an empty DoubleList reports no change and leaves modCount untouched.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Rejects combined sizes past int range; for example, 2147483000 live plus 1000 incoming
        // leaves only 647 of headroom, so it throws.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        double[] array = this.data;
        // Grows to exactly the combined size, with no extra headroom.
        if (i3 > array.length) {
            this.data = Arrays.copyOf(array, i3);
        }
        System.arraycopy(other.data, 0, this.data, this.size, other.size);
        this.size += other.size;
        modCount++;
        return true;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Other list types fall back to the inherited element-wise comparison.
        if (!(obj instanceof DoubleList)) {
            return super.equals(obj);
        }
        DoubleList other = (DoubleList) obj;
        if (this.size != other.size) {
            return false;
        }
        double[] otherData = other.data;
        for (int i = 0; i < this.size; i++) {
            // Bit patterns are compared rather than values, so NaN equals NaN here while 0.0 and
            // -0.0 differ, which matches hashCode.
            if (Double.doubleToLongBits(this.data[i]) != Double.doubleToLongBits(otherData[i])) {
                return false;
            }
        }
        return true;
    }

    public final void ensureIndexInRange(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(makeOutOfBoundsMessage(i));
        }
    }

    @Override
    public final Object get(int i) {
        ensureIndexInRange(i);
        return Double.valueOf(this.data[i]);
    }

    @Override
    public final int hashCode() {
        int result = 1;
        for (int i = 0; i < this.size; i++) {
            // Each element's bit pattern is hashed with ProtoUtil.hashLong and folded in using the
            // multiplier 31, so lists that are equal under equals also get equal hashes.
            result = (result * 31) + ProtoUtil.hashLong(Double.doubleToLongBits(this.data[i]));
        }
        return result;
    }

    @Override
    public final int indexOf(Object obj) {
        // Null and non-Double arguments are never found.
        if (!(obj instanceof Double)) {
            return -1;
        }
        double value = ((Double) obj).doubleValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            // Uses numeric == rather than bits, so NaN is never matched and 0.0 matches -0.0.
            if (this.data[i2] == value) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        ensureIndexInRange(i);
        double[] array = this.data;
        double d = array[i];
        int currentSize = this.size;
        // Only the elements after i shift left; removing the last element just shrinks size.
        if (i < currentSize - 1) {
            System.arraycopy(array, i + 1, array, i, (currentSize - i) - 1);
        }
        this.size--;
        modCount++;
        return Double.valueOf(d);
    }

    @Override
    public final void removeRange(int i, int i2) {
        ensureMutable();
        // Only an inverted range is rejected here. The slots from i2 up to size slide down to i;
        // for example, with size 5, range 1..3 moves slots 3..4 to slots 1..2 and size becomes 3.
        if (i2 < i) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        double[] array = this.data;
        System.arraycopy(array, i2, array, i, this.size - i2);
        this.size -= i2 - i;
        modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        // Replaces the value in place without bumping modCount, since the length is unchanged, and
        // returns the old value boxed.
        double value = ((Double) obj).doubleValue();
        ensureMutable();
        ensureIndexInRange(i);
        double[] array = this.data;
        double d = array[i];
        array[i] = value;
        return Double.valueOf(d);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ProtoList mutableCopyWithCapacity(int i) {
        // Rejects capacities below size; the copy pads or trims data to exactly i slots and shares
        // no storage with this list.
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new DoubleList(Arrays.copyOf(this.data, i), this.size);
    }

    @Override
    public final boolean add(Object obj) {
        // Delegates to addDouble and always reports a change.
        addDouble(((Double) obj).doubleValue());
        return true;
    }
}
