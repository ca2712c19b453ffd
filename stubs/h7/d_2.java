// Stand-in for com.google.android.gms.tasks.OnCompleteListener (shortened name h7.d_2): h is onComplete.
package h7;

public interface d_2 {
    void h(i_2<?> task);
}
