// Stand-in for the Mobile Ads SDK's ad request parcel; m(...) builds it from the internal request.
package f9;

import android.content.Context;

import u4.x1_2;

public final class b_2 {
    public final String a;
    public final x1_2 b;

    private b_2(String packageName, x1_2 request) {
        a = packageName;
        b = request;
    }

    public static b_2 m(Context context, x1_2 request) {
        return new b_2(context.getPackageName(), request);
    }
}
