/*
 * LiveData observer that passes each new value to a stored Kotlin function. kind is kept from the
 * constructor, but every branch does the same thing: it checks that the callback is not null, then
 * invokes it once with the value. Behaviour therefore does not depend on kind.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.quavivia.activities.MainActivity;
import com.quavivia.activities.PrivacyActivity;
import com.quavivia.activities.SplashScreen;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LiveDataObserver implements Observer {
  public final int kind;

  public final Function1<Object, Object> callback;

  public LiveDataObserver(Function1<Object, Object> callback, int i) {
    this.kind = i;
    this.callback = callback;
  }

  @Override
  public final void onChanged(Object obj) {
    // Example: kind 7 falls to the default branch and still calls callback.invoke(obj) exactly
    // once.
    switch (kind) {
      case 0:
        int selection = MainActivity.defaultSelection;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      case 1:
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      case 2:
        int privacyState = PrivacyActivity.screenState;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      case 3:

        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      case 4:
        int splashState = SplashScreen.screenState;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
      default:
        int splashState5 = SplashScreen.screenState;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
        break;
    }
  }
}
