@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.callbacks

import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelStoreOwner
import state.AdSettings
import app.lifecycle.InitializerFactory
import app.lifecycle.ModelInitializer
import app.support.ViewModelFetcher
import com.quavivia.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import functions.NoArgFunction
import launcher.CoroutineLauncher

/**
 * mode 0 and 1 run perform() and return Unit; any other value builds and returns the owner's
 * SavedStateHandlesVM instead.
 */
class ActivityStopTask(val owner: ViewModelStoreOwner, val mode: Int) : NoArgFunction {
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
                val initializers = ArrayList<ModelInitializer>()
                initializers.add(ModelInitializer(SavedStateHandlesVM::class.java))
                val factory = InitializerFactory(*initializers.toTypedArray())
                // A fixed key means every call with the same owner gets the same instance from
                // that owner's ViewModelStore, not a fresh one.
                return ViewModelFetcher(owner, factory).fetch(
                    SavedStateHandlesVM::class.java,
                    "androidx.lifecycle.internal.SavedStateHandlesVM"
                ) as SavedStateHandlesVM
            }
        }
    }

    fun perform() {
        when (mode) {
            0 -> {
                // The show time is stored before the coroutine starts.
                AdSettings.startTime = System.currentTimeMillis()
                CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main), InterstitialAdCoroutine(owner as MainActivity, null))
            }
            else -> {
                // Any owner that is not a MainActivity throws ClassCastException here.
                val it = owner as MainActivity
                it.connectionTimer?.cancel()
                it.connectionTimer = null
                // The timer is cancelled and dropped, and the stored show time reset to 0, before
                // the dialog is dismissed.
                AdSettings.startTime = 0L
                CoroutineLauncher.launch(CoroutineScope(Dispatchers.Main), DismissDialogCoroutine(it, null))
            }
        }
    }
}
