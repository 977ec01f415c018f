/*
 * Holds a single value, so every announcement gets the same icon.
 */
package com.instabug.library

/** The icon an announcement is shown with; unknown values fall back to [LOUDSPEAKER]. */
enum class AnnouncementIconType {
    LOUDSPEAKER,
}
