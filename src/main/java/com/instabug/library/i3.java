package com.instabug.library;

/** The add-users screen (AddUsersFragment), as its presenter holds it. */
public interface i3 {
}
