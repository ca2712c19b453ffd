// Stand-in for com.google.android.gms.tasks.Task (shortened name h7.i_2): a task that is complete when made; b is addOnCompleteListener.
package h7;

import tasks.TaskResult;

public class i_2<T> extends TaskResult<T> {

    /** Calls the listener at once, since this task is already complete. */
    public i_2<T> b(d_2 listener) {
        listener.h(this);
        return this;
    }
}
