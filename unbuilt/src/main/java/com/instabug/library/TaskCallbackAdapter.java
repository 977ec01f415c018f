/*
 * One adapter serving three roles, chosen by which constructor set target. It cancels a holder's
 * task on cancel, turns a success into a call to a cancel listener's onCanceled, or copies a
 * collection into a new list returned as a completed task. Each method casts target, so calling
 * one that does not match the constructor throws ClassCastException.
 */
package com.instabug.library;

import java.util.ArrayList;
import java.util.Collection;

public final class TaskCallbackAdapter implements Transform, OnSuccessListener, OnCanceledListener {
    public final Object target;

    public TaskCallbackAdapter(OnCanceledListener listener) {
        this.target = listener;
    }

    @Override
    public void onCanceled() {
        ((CancelableTaskHolder) this.target).task.cancel();
    }

    @Override
    public void onSuccess(Object obj) {
        Void result = (Void) obj;
        ((OnCanceledListener) this.target).onCanceled();
    }

    @Override
    public Object then(Result3 task) throws Exception {
        ArrayList arrayList = new ArrayList<>();
        arrayList.addAll((Collection) target);
        return Tasks.forResult(arrayList);
    }

    public TaskCallbackAdapter(CancelableTaskHolder holder) {
        this.target = holder;
    }

    public TaskCallbackAdapter(Collection collection) {
        this.target = collection;
    }
}
