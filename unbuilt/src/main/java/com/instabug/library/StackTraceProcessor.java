/*
 * Trims stack trace arrays by one of two rules, chosen by strategy. Strategy 0 keeps a head and a
 * tail totalling limit frames. Any other value collapses repeated frame sequences to at most limit
 * copies. toString prints the limit for strategy 2 and uses Object's form otherwise. Both rules
 * return the input array itself when nothing is removed.
 */
package com.instabug.library;

import java.util.HashMap;

public class StackTraceProcessor implements TrimmingStrategy {
    public final int strategy;
    public final int limit;

    public StackTraceProcessor(int limit, int strategy) {
        this.strategy = strategy;
        // Every branch stores limit unchanged.
        switch (strategy) {
            case 1:
                this.limit = limit;
                break;
            case 2:
                this.limit = limit;
                break;
            default:
                this.limit = limit;
        }
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] stackTrace) {
        StackTraceElement[] result = stackTrace;
        switch (strategy) {
            case 0: {
                // Keeps the first and the last frames so that at most limit frames remain.
                int length = stackTrace.length;
                int maxFrames = this.limit;
                if (length > maxFrames) {
                    // The head gets the odd frame. With 10 frames and limit 5, tailCount is 2 and
                    // headCount is 3, so frames 0-2 and 8-9 are kept; limit 0 gives an empty
                    // array.
                    int tailCount = maxFrames / 2;
                    int headCount = maxFrames - tailCount;
                    result = new StackTraceElement[maxFrames];
                    System.arraycopy(stackTrace, 0, result, 0, headCount);
                    System.arraycopy(stackTrace, stackTrace.length - tailCount, result, headCount, tailCount);
                }
                return result;
            }
            default: {
                // Collapses repeated frame sequences, keeping at most limit repetitions of each.
                int maxRepeats = this.limit;
                // lastSeen maps a frame to the index where it last began a step. buffer can hold
                // every frame because the output never grows.
                HashMap lastSeen = new HashMap<>();
                StackTraceElement[] buffer = new StackTraceElement[stackTrace.length];
                int count = 0;
                int repeats = 1;
                int next;
                for (int index = 0; index < stackTrace.length; index = next + 1) {
                    StackTraceElement element = stackTrace[index];
                    Integer previous = (Integer) lastSeen.get(element);
                    copyFrame: {
                        if (previous != null) {
                            int previousIndex = previous;
                            // The run from the earlier occurrence up to index is a candidate
                            // sequence. It counts as repeated only if the next span frames fit in
                            // the array and match it exactly.
                            int span = index - previousIndex;
                            boolean repeated = false;
                            if (index + span <= stackTrace.length) {
                                repeated = true;
                                for (int offset = 0; offset < span; offset++) {
                                    if (!stackTrace[previousIndex + offset].equals(stackTrace[index + offset])) {
                                        repeated = false;
                                        break;
                                    }
                                }
                            }
                            if (repeated) {
                                int sequenceLength = index - previous.intValue();
                                // Example with A B A B A B and limit 2: the first A B is copied
                                // frame by frame, the second A B is copied as a repeat, and the
                                // third is skipped, leaving A B A B.
                                if (repeats < maxRepeats) {
                                    System.arraycopy(stackTrace, index, buffer, count, sequenceLength);
                                    count += sequenceLength;
                                    repeats++;
                                }
                                // Jumps past the whole sequence whether it was copied or dropped.
                                // repeats keeps counting until a frame is copied on its own, which
                                // resets it to 1.
                                next = sequenceLength - 1 + index;
                                break copyFrame;
                            }
                        }
                        buffer[count] = stackTrace[index];
                        count++;
                        next = index;
                        repeats = 1;
                    }
                    lastSeen.put(element, index);
                }
                StackTraceElement[] trimmed = new StackTraceElement[count];
                System.arraycopy(buffer, 0, trimmed, 0, count);
                // Returns the compacted copy only when frames were dropped, so an empty input
                // comes back as itself.
                return count < stackTrace.length ? trimmed : result;
            }
        }
    }

    @Override
    public String toString() {
        switch (strategy) {
            case 2:
                StringBuilder sb = new StringBuilder();
                sb.append("ExistenceFilter{");
                sb.append("count=");
                sb.append(this.limit);
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

}
