// Compile-only stand-in for library-internal code: com.google.android.gms.tasks.SuccessContinuation (messaging's topic subscription).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result);
}
