/*
 * Geometry helpers for moving focus between rectangles in one of four directions, plus a
 * comparator that sorts items by their bounds. b tests whether a rect shares the source's
 * cross-axis span, c whether it lies ahead of the source, d measures the gap along the direction
 * and e the offset of centers across it; a builds on b and d to decide whether one candidate beats
 * another. Every static helper throws IllegalArgumentException for any direction other than the
 * four listed codes.
 */
package com.instabug.library;

import android.graphics.Rect;

import java.util.Comparator;

// Directions: 17 = FOCUS_LEFT, 33 = FOCUS_UP, 66 = FOCUS_RIGHT, 130 = FOCUS_DOWN.
public class s51 {
    // Whether the first rect is a better beam candidate from the source than the second.
    public static boolean a(int direction, Rect source, Rect first, Rect second) {
        boolean firstInBeam = b(direction, source, first);
        boolean secondInBeam = b(direction, source, second);
        boolean result = false;
        // Only a first rect inside the beam paired with a second rect outside it can win; if both
        // or neither are in the beam the answer is false.
        if (!secondInBeam && firstInBeam) {
            // toDirection is 0 when the second rect is not wholly past the source's leading edge,
            // e.g. moving down with source.bottom 100 and second.top 90, and then first wins at
            // once.
            int toDirection;
            if (direction != 17) {
                if (direction != 33) {
                    if (direction != 66) {
                        if (direction != 130) {
                            throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                        }
                        if (source.bottom > second.top) {
                            toDirection = 0;
                        } else {
                            toDirection = 1;
                        }
                    } else if (source.right > second.left) {
                        toDirection = 0;
                    } else {
                        toDirection = 1;
                    }
                } else if (source.top < second.bottom) {
                    toDirection = 0;
                } else {
                    toDirection = 1;
                }
            } else if (source.left < second.right) {
                toDirection = 0;
            } else {
                toDirection = 1;
            }
            if (toDirection == 0) {
                return true;
            }
            // Past that point horizontal moves always favour first; vertical moves compare first's
            // gap with how far second's far edge reaches beyond the source.
            if (direction != 17 && direction != 66) {
                int distance = d(direction, source, first);
                int end;
                int start;
                if (direction != 17) {
                    if (direction != 33) {
                        if (direction != 66) {
                            if (direction != 130) {
                                throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                            }
                            end = second.bottom;
                            start = source.bottom;
                        } else {
                            end = second.right;
                            start = source.right;
                        }
                    } else {
                        end = source.top;
                        start = second.top;
                    }
                } else {
                    end = source.left;
                    start = second.left;
                }
                // Down with source.bottom 100, first.top 120 and second spanning 110 to 200: d
                // gives 20 and end - start is 100, so first wins; Math.max keeps the bound at
                // least 1, so a gap of 0 still wins.
                return distance < Math.max(1, end - start) ? true : result;
            }
            return true;
        }
        return false;
    }

    // Whether the rect overlaps the source's beam in the given direction.
    public static boolean b(int direction, Rect source, Rect rect) {
        // Left and right (17 and 66) both reach the vertical overlap test at the end, while up and
        // down test horizontal overlap; touching edges count as overlap, e.g. rect.bottom equal to
        // source.top.
        boolean result = true;
        if (direction != 17) {
            if (direction == 33) {
                return rect.right < source.left || rect.left > source.right ? false : result;
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                return rect.right < source.left || rect.left > source.right ? false : result;
            }
        }
        return rect.bottom < source.top || rect.top > source.bottom ? false : result;
    }

    // Whether dest lies in the given direction from source.
    public static boolean c(Rect source, Rect dest, int direction) {
        // For down, dest must end lower (dest.bottom > source.bottom) and either start lower or
        // begin at or below source.bottom: source 0..100 with dest 50..150 passes, but dest 0..150
        // around source 10..100 does not; the other directions mirror this.
        boolean result = true;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    int sourceTop = source.top;
                    int destTop = dest.top;
                    return sourceTop >= destTop && source.bottom > destTop || source.bottom >= dest.bottom ? false : result;
                }
                int sourceLeft = source.left;
                int destLeft = dest.left;
                return sourceLeft >= destLeft && source.right > destLeft || source.right >= dest.right ? false : result;
            }
            int sourceBottom = source.bottom;
            int destBottom = dest.bottom;
            return sourceBottom <= destBottom && source.top < destBottom || source.top <= dest.top ? false : result;
        }
        int sourceRight = source.right;
        int destRight = dest.right;
        return sourceRight <= destRight && source.left < destRight || source.left <= dest.left ? false : result;
    }

    // Distance along the direction between the facing edges, never below 0.
    public static int d(int direction, Rect source, Rect dest) {
        // far and near are the facing edges; overlapping rects give a negative difference that is
        // clamped, e.g. left with source.left 100 and dest.right 80 gives 20, while dest.right 120
        // gives 0.
        int far;
        int near;
        if (direction != 17) {
            if (direction != 33) {
                if (direction != 66) {
                    if (direction != 130) {
                        throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                    }
                    far = dest.top;
                    near = source.bottom;
                } else {
                    far = dest.left;
                    near = source.right;
                }
            } else {
                far = source.top;
                near = dest.bottom;
            }
        } else {
            far = source.left;
            near = dest.right;
        }
        return Math.max(0, far - near);
    }

    // Distance between the centers across the direction.
    public static int e(int direction, Rect source, Rect dest) {
        // Up and down compare horizontal centers, left and right vertical ones; width() / 2
        // truncates, so a rect at left 0 with width 101 has center 50.
        if (direction != 17) {
            int sourceLeft;
            int sourceCenter;
            int destLeft;
            if (direction == 33) {
                sourceLeft = source.left;
                sourceCenter = source.width() / 2 + sourceLeft;
                destLeft = dest.left;
                return Math.abs(sourceCenter - (dest.width() / 2 + destLeft));
            }
            if (direction != 66) {
                if (direction != 130) {
                    throw new IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.");
                }
                sourceLeft = source.left;
                sourceCenter = source.width() / 2 + sourceLeft;
                destLeft = dest.left;
                return Math.abs(sourceCenter - (dest.width() / 2 + destLeft));
            }
        }
        int sourceTop = source.top;
        int sourceCenter = source.height() / 2 + sourceTop;
        int destTop = dest.top;
        return Math.abs(sourceCenter - (dest.height() / 2 + destTop));
    }

    public interface b<T, V> {}

    public interface a<T> {}

    // Orders by top, left, bottom, right; s reverses the horizontal order.
    public static class c<T> implements Comparator<T> {
        /**
         * q and r are refilled on every compare, so they carry nothing between calls but are
         * shared by all calls on one instance.
         */
        public final Rect q = new Rect();
        public final Rect r = new Rect();
        public final boolean s;
        public final a<T> t;

        public c(boolean s, a<T> t) {
            this.s = s;
            this.t = t;
        }

        @Override
        public int compare(T first, T second) {
            Rect firstRect = this.q;
            Rect secondRect = this.r;
            ((px0.a) t).a(first, firstRect);
            ((px0.a) t).a(second, secondRect);
            // t must be a px0.a at runtime or the casts above throw ClassCastException; its a
            // method is handed each item with the rect that is read here.
            int firstTop = firstRect.top;
            int secondTop = secondRect.top;
            // With s set, the left and right tie-breaks flip: lefts 10 and 20 give -1 normally and
            // 1 when s is true, so larger edges sort first.
            int before = -1;
            if (firstTop < secondTop) {
                return -1;
            }
            if (firstTop > secondTop) {
                return 1;
            }
            int firstLeft = firstRect.left;
            int secondLeft = secondRect.left;
            if (firstLeft < secondLeft) {
                return s ? 1 : before;
            }
            if (firstLeft > secondLeft) {
                return !s ? 1 : before;
            }
            int firstBottom = firstRect.bottom;
            int secondBottom = secondRect.bottom;
            if (firstBottom < secondBottom) {
                return -1;
            }
            if (firstBottom > secondBottom) {
                return 1;
            }
            int firstRight = firstRect.right;
            int secondRight = secondRect.right;
            if (firstRight < secondRight) {
                return s ? 1 : before;
            }
            if (firstRight > secondRight) {
                return !s ? 1 : before;
            }
            // Zero only when all four edges match.
            return 0;
        }
    }
}
