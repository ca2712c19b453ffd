// Stand-in for com.google.android.gms.tasks.OnCompleteListener under the name ListenerAdapter uses; the same listener as h7.d_2.
package tasks;

public interface FailureListener extends h7.d_2 {
    void onComplete(Failure<?> task);

    @Override
    default void h(h7.i_2<?> task) {
        onComplete(task);
    }
}
