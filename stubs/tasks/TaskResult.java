// Stand-in for com.google.android.gms.tasks.Task as the messaging continuation returns it; h7.i_2 is the working task.
package tasks;

public abstract class TaskResult<T> extends Failure<T> {
}
