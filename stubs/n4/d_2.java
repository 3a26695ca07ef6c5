// Stand-in for Google Mobile Ads' AdLoader: a is the context, b the IAdLoader.
package n4;

import android.content.Context;

import u4.k2_2;

public final class d_2 {
    public final Context a;
    public final k2_2 b;

    public d_2(Context context, k2_2 loader) {
        a = context;
        b = loader;
    }
}
