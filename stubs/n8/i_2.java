// Stand-in for FCM's FcmBroadcastProcessor (obfuscated n8.i_2): static a(context, intent) =
// bindToMessagingService, which hands the intent to the app's MESSAGING_EVENT service (result -1, as the SDK's);
// c = its lock.
package n8;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public final class i_2 {
    public static final Object c = new Object();

    public static f6.i_2 a(Context context, Intent intent) {
        Intent service = new Intent(intent).setAction("com.google.firebase.MESSAGING_EVENT").setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveService(service, 0);
        if (info == null || info.serviceInfo == null) {
            return f6.q.forException(new IllegalStateException("No service handles com.google.firebase.MESSAGING_EVENT"));
        }
        service.setComponent(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        context.startService(service);
        return f6.q.forResult(-1);
    }
}
