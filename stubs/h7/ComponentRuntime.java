// Stand-in for Firebase's ComponentRuntime (FirebaseApp.d): a(Class) = get(Class), one instance per component.
package h7;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {
    private final g_2 app;
    private final Map<Class<?>, Object> components = new HashMap<>();

    ComponentRuntime(g_2 app) {
        this.app = app;
    }

    public synchronized Object a(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            // Builds only these two types and throws for any other, unlike Firebase, which serves
            // every registered component.
            if (type == q8.h_2.class) {
                component = new q8.h_2(app.context);
            } else if (type == FirebaseMessaging.class) {
                component = new FirebaseMessaging();
            } else {
                throw new IllegalArgumentException("No component for " + type.getName());
            }
            components.put(type, component);
        }
        return component;
    }
}
