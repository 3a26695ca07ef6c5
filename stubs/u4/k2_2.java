// Stand-in for the Mobile Ads SDK's IAdLoader proxy: t2(request, count) = loadAds, handed to its loader.
package u4;

import android.os.RemoteException;

import f9.b_2;

public final class k2_2 {
    private final l2_2 loader;

    public k2_2(l2_2 loader) {
        this.loader = loader;
    }

    public void t2(b_2 request, int count) throws RemoteException {
        loader.load(request, count);
    }
}
