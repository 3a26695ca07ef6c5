/*
 * Runs one of three actions on a ViewModelStoreOwner, chosen by mode. In modes 0 and 1, invoke
 * runs perform and returns Unit. In any other mode, it returns the owner's SavedStateHandlesVM. In
 * perform, mode 0 records a start time and launches the interstitial coroutine, and mode 1 stops
 * the connection timer and launches the dialog-dismiss coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import state.AdSettings
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.ViewModelInitializer
import com.quavivia.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ActivityStopTask(val owner: ViewModelStoreOwner, val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                perform()
                return Unit
            }
            1 -> {
                perform()
                return Unit
            }
            else -> {
                // Look up the shared SavedStateHandlesVM of the owner
                val initializers = ArrayList<ViewModelInitializer<*>>()
                initializers.add(ViewModelInitializer(SavedStateHandlesVM::class.java) { SavedStateHandlesVM() })
                val factory = InitializerViewModelFactory(*initializers.toTypedArray())
                // The fixed key means that every call on the same owner returns one shared
                // instance. The factory only builds a new SavedStateHandlesVM when the owner's
                // store holds none under that key.
                return ViewModelProvider(owner, factory).get(
                    "androidx.lifecycle.internal.SavedStateHandlesVM",
                    SavedStateHandlesVM::class.java
                ) as SavedStateHandlesVM
            }
        }
    }

    fun perform() {
        // Both branches cast owner to MainActivity, so passing any other owner in modes 0 or 1
        // fails here with ClassCastException.
        when (mode) {
            0 -> {
                AdSettings.startTime = System.currentTimeMillis()
                CoroutineScope(Dispatchers.Main).launch(block = InterstitialAdCoroutine(owner as MainActivity, null) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                val it = owner as MainActivity
                it.connectionTimer?.cancel()
                it.connectionTimer = null
                // The timer is cancelled and cleared, and startTime is reset, before the dismiss
                // coroutine is dispatched to the main thread.
                AdSettings.startTime = 0L
                CoroutineScope(Dispatchers.Main).launch(block = DismissDialogCoroutine(it, null) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
