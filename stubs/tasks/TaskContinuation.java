// Compile-only stand-in for library-internal code: com.google.android.gms.tasks.SuccessContinuation (messaging's topic subscription).
package tasks;

public interface TaskContinuation {
    TaskResult then(Object value);
}
