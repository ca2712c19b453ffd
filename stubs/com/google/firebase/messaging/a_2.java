// Compile-only stand-in for library-internal code: Firebase Messaging's token store.
package com.google.firebase.messaging;

public abstract class a_2 {
}
