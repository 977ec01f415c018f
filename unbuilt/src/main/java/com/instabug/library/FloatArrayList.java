/*
 * Growable list of primitive floats, backed by an array and a separate logical size and exposed
 * through the boxed Object list API. Only the first size slots of array are live; every mutator
 * calls ensureMutable, and the array is reallocated when it is full. Equality and hashing use each
 * float's raw bit pattern, while indexOf and contains use ==, so NaN is never found and 0.0 and
 * -0.0 find each other.
 */
package com.instabug.library;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class FloatArrayList extends AbstractList2 implements RandomAccess, PrimitiveFloatList {

    /**
     * Backing store; slots from index size upward are spare capacity and may still hold values
     * left by earlier removals.
     */
    public float[] array;
    /**
     * Number of live elements; always at most array.length.
     */
    public int size;

    static {
        new FloatArrayList(new float[0], 0).isMutable = false;
    }

    /**
     * Starts empty with capacity 10.
     */
    public FloatArrayList() {
        float[] fArr = new float[10];
        this.array = fArr;
        this.size = 0;
    }

    @Override
    public final void add(int index, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        if (index >= 0 && index <= this.size) {
            float[] fArr = this.array;
            int i = this.size;
            if (i < fArr.length) {
                System.arraycopy(fArr, index, fArr, index + 1, i - index);
            } else {
                float[] fArr2 = new float[CapacityMath.grow(i, 3, 2, 1)];
                System.arraycopy(fArr, 0, fArr2, 0, index);
                System.arraycopy(this.array, index, fArr2, index + 1, this.size - index);
                this.array = fArr2;
            }
            this.array[index] = floatValue;
            this.size++;
            this.modCount++;
            return;
        }
        throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
    }

    @Override
    public final boolean addAll(Collection collection) {
        ensureMutable();
        Charset charset = Encodings.CHARSET;
        Objects.requireNonNull(collection);
        if (!(collection instanceof FloatArrayList)) {
            return super.addAll(collection);
        }
        FloatArrayList floatArrayList = (FloatArrayList) collection;
        int i = floatArrayList.size;
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        float[] fArr = this.array;
        if (i3 > fArr.length) {
            this.array = Arrays.copyOf(fArr, i3);
        }
        System.arraycopy(floatArrayList.array, 0, this.array, this.size, floatArrayList.size);
        this.size = i3;
        this.modCount++;
        return true;
    }

    /**
     * Appends one value, reallocating through CapacityMath.grow when size equals capacity; this
     * path leaves modCount unchanged.
     */
    public final void addFloat(float f) {
        ensureMutable();
        int i = this.size;
        float[] fArr = this.array;
        if (i == fArr.length) {
            float[] fArr2 = new float[CapacityMath.grow(i, 3, 2, 1)];
            System.arraycopy(fArr, 0, fArr2, 0, i);
            this.array = fArr2;
        }
        float[] fArr3 = this.array;
        int i2 = this.size;
        this.size = i2 + 1;
        fArr3[i2] = f;
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override
    public final CopyableList copyWithCapacity(int i) {
        if (i < this.size) {
            throw new IllegalArgumentException();
        }
        return new FloatArrayList(Arrays.copyOf(this.array, i), this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FloatArrayList)) {
            return super.equals(obj);
        }
        FloatArrayList floatArrayList = (FloatArrayList) obj;
        if (this.size != floatArrayList.size) {
            return false;
        }
        float[] fArr = floatArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (Float.floatToIntBits(this.array[i]) != Float.floatToIntBits(fArr[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int i) {
        checkIndex(i);
        return Float.valueOf(this.array[i]);
    }

    /**
     * Accepts 0 through size-1; for example, size 3 accepts 0, 1 and 2 and rejects 3.
     */
    public final void checkIndex(int i) {
        if (i < 0 || i >= this.size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(i));
        }
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + Float.floatToIntBits(this.array[i2]);
        }
        return i;
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Float)) {
            return -1;
        }
        float floatValue = ((Float) obj).floatValue();
        int i = this.size;
        for (int i2 = 0; i2 < i; i2++) {
            if (this.array[i2] == floatValue) {
                return i2;
            }
        }
        return -1;
    }

    @Override
    public final Object remove(int i) {
        ensureMutable();
        checkIndex(i);
        float[] fArr = this.array;
        float f = fArr[i];
        int i2 = this.size;
        if (i < i2 - 1) {
            System.arraycopy(fArr, i + 1, fArr, i, i2 - i - 1);
        }
        this.size--;
        this.modCount++;
        return Float.valueOf(f);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }
        float[] fArr = this.array;
        System.arraycopy(fArr, toIndex, fArr, fromIndex, this.size - toIndex);
        this.size -= toIndex - fromIndex;
        this.modCount++;
    }

    @Override
    public final Object set(int i, Object obj) {
        float floatValue = ((Float) obj).floatValue();
        ensureMutable();
        checkIndex(i);
        float[] fArr = this.array;
        float f = fArr[i];
        fArr[i] = floatValue;
        return Float.valueOf(f);
    }

    @Override
    public final int size() {
        return this.size;
    }

    /**
     * Uses fArr itself as the backing store with i live elements, so i must not exceed
     * fArr.length.
     */
    public FloatArrayList(float[] fArr, int i) {
        this.array = fArr;
        this.size = i;
    }

    @Override
    public final boolean add(Object obj) {
        addFloat(((Float) obj).floatValue());
        return true;
    }

    /**
     * Builds the message from the index and the current size through IndexMessages.format.
     */
    public final String outOfBoundsMessage(int i) {
        return IndexMessages.format(35, "Index:", i, ", Size:", this.size);
    }
}
