package com.instabug.library;

/** The add-users screen's presenter, as AddUsersFragment holds it (its one form is AddUsersPresenter). */
public interface h3 {
}
