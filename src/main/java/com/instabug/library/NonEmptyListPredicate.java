/*
 * RxJava predicate that passes only non-empty lists; a non-List argument fails with
 * ClassCastException and null fails with NullPointerException.
 */
package com.instabug.library;

import io.reactivex.functions.Predicate;
import java.util.List;

public class NonEmptyListPredicate implements Predicate {
    @Override
    public boolean test(Object obj) throws Exception {
        return !((List) obj).isEmpty();
    }
}
