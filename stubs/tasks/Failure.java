// Stand-in for com.google.android.gms.tasks.Task (the name ListenerAdapter's onComplete uses); h7.i_2 is the working task.
package tasks;

public abstract class Failure<T> {
}
