// Stand-in for com.google.android.gms.tasks.Task (Play services, not served): a task that is complete when made.
package com.google.android.gms.tasks;

public class Task<TResult> {

    /** Calls the listener at once, since this task is already complete. */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        // Play services posts this call through the main-thread executor rather than running it
        // inline in the caller.
        listener.onComplete(this);
        return this;
    }
}
