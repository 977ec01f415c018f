/*
 * Singleton no-argument function that always returns false.
 */
package com.eltara.k.customer.registration.signup

object FalseProvider : () -> Boolean {
    override fun invoke() = false
}
