package com.instabug.library;

/** What a form's presenter can cancel (assigned from outside, see {@link FormPresenter}). */
public interface CancelHandle {
}
