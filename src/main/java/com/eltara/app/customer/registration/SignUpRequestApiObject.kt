/*
 * Bundles sign-up fields into a Keep-annotated data class. Every property is nullable and defaults
 * to null, so any subset can be built.
 */
package com.eltara.app.customer.registration

import androidx.annotation.Keep
import org.threeten.bp.Instant

@Keep
data class SignUpRequestApiObject(
    val phone_number: String? = null,
    val region_code: String? = null,
    val type: AccountType? = null,
    val name: String? = null,
    val postal_code: String? = null,
    val email: String? = null,
    val notes: String? = null,
    val created_at: Instant? = null
)
