/*
 * Splits the input into the pieces between matches that the supplied matcher finds, as a lazy
 * sequence of IntRange values. The iterator works out one piece ahead when hasNext or next is
 * called, and keeps it until next hands it out. The final piece covers the rest of the input. A
 * limit above zero caps how many pieces are produced.
 */
package com.instabug.library

import kotlin.ranges.IntRange

class RegexMatchSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val nextMatch: (input: CharSequence, startIndex: Int) -> Pair<Int, Int>? ) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        var nextState: Int = -1 // -1 for unknown, 0 for done, 1 for continue

        var nextItem: IntRange? = null

        // The start index is clamped to the input, and pieces begin here, so text before it never
        // appears in any piece.
        var nextSearchIndex: Int = startIndex.coerceIn(0, input.length)
        var nextStartIndex: Int = nextSearchIndex
        var matchCount: Int = 0

        private fun calculateNext() {
            // A negative search index means the final piece was already produced.
            if (nextSearchIndex < 0) {
                nextState = 0
                nextItem = null
                return
            }

            // With limit 2, the first call raises matchCount to 1 and searches. The second call
            // reaches 2 and emits the rest of the input, so at most limit pieces appear.
            if (limit > 0 && ++matchCount >= limit || nextSearchIndex > input.length) {
                nextItem = nextStartIndex..input.lastIndex
                nextSearchIndex = -1
            } else {
                val match = nextMatch(input, nextSearchIndex)
                if (match == null) {
                    nextItem = nextStartIndex..input.lastIndex
                    nextSearchIndex = -1
                } else {
                    val index = match.first
                    val length = match.second
                    nextItem = nextStartIndex until index
                    nextStartIndex = index + length
                    // Stepping one past an empty match stops the same position from matching
                    // again. For example, an empty match at 3 sets the start to 3 and the search
                    // to 4.
                    nextSearchIndex = nextStartIndex + if (length == 0) 1 else 0
                }
            }

            nextState = 1
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calculateNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as IntRange
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calculateNext()
            return nextState == 1
        }
    }
}
