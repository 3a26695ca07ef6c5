package app.lifecycle;

import androidx.lifecycle.ViewModel;

/** How one view model class is made: by its no-argument constructor. */
public final class ModelInitializer {
    public final Class<? extends ViewModel> modelClass;

    public ModelInitializer(Class<? extends ViewModel> modelClass) {
        this.modelClass = modelClass;
    }

    ViewModel create() {
        try {
            java.lang.reflect.Constructor<? extends ViewModel> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + modelClass.getName(), e);
        }
    }
}
