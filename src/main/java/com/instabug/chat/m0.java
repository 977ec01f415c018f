/*
 * Static lists of report ids. f copies the saved replies set into a new list, since a set from
 * getStringSet must not be modified, and gives an empty list when none is saved. i takes a
 * snapshot of the cached chat ids.
 */
package com.instabug.chat;

import com.instabug.library.InstabugPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** The chats' lists: the sent reports whose replies are fetched (f), and the cached chats (i). */
public final class m0 {
    private m0() {
    }

    public static List<String> f() {
        return new ArrayList<>(InstabugPreferences.getInstance().preferences.getStringSet("replies_reports", new HashSet<>()));
    }

    public static List<String> i() {
        return ChatsCacheManager.getChatIds();
    }
}
