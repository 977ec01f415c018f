/*
 * Callable predicate that is true when a notification's code equals key.
 */
package com.instabug.library

class KeyMatchPredicate(val key: String) {
    operator fun invoke(it: OrderNotification) = it.code == key
}
