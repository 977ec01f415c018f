package com.instabug.library

import java.util.Arrays

/**
 * One shared zero-length array is returned for every empty collection, so that case allocates
 * nothing.
 */
val EMPTY = arrayOfNulls<Any>(0)

/**
 * Copies by iterating rather than trusting size, so iteration yielding more or fewer elements than
 * size still gives an exact-length array.
 */
fun Collection<*>.toArray2(): Array<Any?> {
    val size = size
    if (size == 0) {
        return EMPTY
    }
    val it = iterator()
    if (!it.hasNext()) {
        return EMPTY
    } else {
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result.set(i++, it.next())
            if (i >= result.size) {
                if (!it.hasNext()) {
                    return result
                }

                // and -1 leaves the value unchanged and ushr 1 halves it as unsigned, e.g. a full
                // array of 10 grows to 31 ushr 1 = 15.
                var newCapacity = (result.size * 3) + 1 and -1 ushr 1 // Capacity increases by ~1.5x
                if (newCapacity <= result.size) { // Handle overflow
                    // Check if we've reached the limit of how many items we can have
                    if (result.size >= Integer.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newCapacity = Integer.MAX_VALUE - 2
                }
                result = Arrays.copyOf(result, newCapacity)
            } else {
                if (!it.hasNext()) {
                    // Fewer elements than size were read, so the array is trimmed to the count
                    // actually copied.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }

}

/**
 * Fills the given array when the elements fit, otherwise returns a new array of the same component
 * type.
 */
fun <T> Collection<*>.toArray2(array: Array<T>): Array<T> {
    val size = size
    // An empty result is marked by a null in the first slot of the given array
    if (size == 0) {
        if (array.size > 0) (array as Array<Any?>)[0] = null
        return array
    }

    val iterator = iterator()

    if (!iterator.hasNext()) {
        if (array.size > 0) (array as Array<Any?>)[0] = null
        return array
    } else {
        // Reuse the given array when it is large enough, else allocate one of the same component type
        var result: Array<Any?> = if (size <= array.size) {
            array as Array<Any?>
        } else {
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            result.set(i++, iterator.next())
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result as Array<T>
                }
                var newCapacity = (result.size * 3) + 1 and -1 ushr 1 // Capacity increases by ~1.5x
                if (newCapacity <= result.size) { // Handle overflow
                    // Check if we've reached the limit of how many items we can have
                    if (result.size >= Integer.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newCapacity = Integer.MAX_VALUE - 2
                }
                // After growing, result is no longer the given array, so the caller receives a new
                // one.
                result = Arrays.copyOf(result, newCapacity)
            } else {
                if (!iterator.hasNext()) {
                    if (result === array) {
                        // In a reused array longer than the contents, a null after the last
                        // element marks where the copied items end.
                        result[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i) as Array<T>
                }
            }
        }
    }
}
