/*
 * A two-value choice, so code that switches on it covers every case with BUSINESS and MYSELF.
 */
package com.eltara.app.customer.registration

/**
 * Whom a sign-up is for: a business (its name is asked for) or the user themself (their own name).
 * Sent as the sign-up request's type.
 */
enum class AccountType {
    BUSINESS,
    MYSELF,
}
