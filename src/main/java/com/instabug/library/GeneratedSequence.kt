/*
 * Lazy sequence whose first element is source() and each later element is transform(previous),
 * ending at the first null. With source 1 and transform x → x + 1 while x < 3, else null, it
 * yields 1, 2, 3.
 */
package com.instabug.library

import java.util.NoSuchElementException

class GeneratedSequence<T : Any>(
    private val source: () -> T?,
    private val transform: (T) -> T?,
) : Sequence<T> {

    public override fun iterator(): Iterator<T> = object : Iterator<T> {
            var value: T? = null
            // -2 means not started, -1 means the next element must be computed, 0 means finished
            // and 1 means a value is ready, so hasNext computes each element at most once.
            var state: Int = -2

            fun computeNext() {
                value = when (state) {
                    -2 -> source.invoke()
                    else -> transform.invoke(value!!)
                }
                state = if (value == null) 0 else 1
            }

            public override fun hasNext(): Boolean {
                if (state < 0) computeNext()
                return state == 1
            }

            public override fun next(): T {
                if (state < 0) computeNext()
                if (state == 0) throw NoSuchElementException()
                return (value as T).also { state = -1 }
            }
        }
}
