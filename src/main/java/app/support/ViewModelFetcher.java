package app.support;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Gets an owner's view model through a factory, under a fixed key (ViewModelProvider.get). */
public final class ViewModelFetcher {
    private final ViewModelProvider provider;

    public ViewModelFetcher(ViewModelStoreOwner owner, ViewModelProvider.Factory factory) {
        provider = new ViewModelProvider(owner, factory);
    }

    public <T extends ViewModel> T fetch(Class<T> modelClass, String key) {
        return provider.get(key, modelClass);
    }
}
