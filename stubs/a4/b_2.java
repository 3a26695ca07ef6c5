// Stand-in for a merged class of SDK lambdas (obfuscated a4.b_2), picked by kind:
// 7: datatransport's Function<Cursor, Boolean> "a row exists"; 27: the FCM continuation t -> 402
// (ERROR_ILLEGAL_STATE_EXCEPTION_FALLBACK_TO_BIND); 29: Remote Config's `unused -> Tasks.forResult(null)`.
package a4;

import android.database.Cursor;

public final class b_2 implements i4.j_2, f6.a_2, f6.SuccessContinuation {
    /** The kind only names the lambda; each is reached through its own interface method. */
    public b_2(int kind) {
    }

    @Override
    public Object apply(Object cursor) {
        return ((Cursor) cursor).getCount() > 0;
    }

    @Override
    public Object q(f6.i_2 task) {
        return 402;
    }

    @Override
    public f6.i_2 then(Object unused) {
        return f6.q.forResult(null);
    }
}
