/*
 * Turns ItemData into an immutable value. The second constructor maps a null is_active to false,
 * so isActive is never null.
 */
package com.instabug.library

/** A translated question: shown by [translationKey], or by [defaultValue] where no translation exists. */
data class ItemWrapper(
    @JvmField val id: String?,
    @JvmField val translationKey: String?,
    @JvmField val defaultValue: String?,
    @JvmField val isActive: Boolean,
) {
    constructor(data: ItemData) : this(data.id, data.translation_key, data.default_value, data.is_active == true)
}
