// Stand-in for com.google.firebase.messaging.FirebaseMessaging, under the names the app calls:
// static k = the topic store, getInstance(FirebaseApp), g = the topics-subscriber task.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public static final a2.g_2 k = new a2.g_2();

    public final f6.i_2 g = f6.q.forResult(k);

    public static FirebaseMessaging getInstance(h7.g_2 app) {
        return (FirebaseMessaging) app.d.a(FirebaseMessaging.class);
    }
}
