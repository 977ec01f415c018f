/*
 * Interface adding no members to ListItem; it serves as a distinct type.
 */
package com.instabug.library;

public interface TrackerContract extends ListItem {
}
