package net.duohuo.core.ioc;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the single instance registered for a type. The app's Application registers them at
 * start.
 */
public class Ioc {

    private static final Map<Class<?>, Object> instances = new HashMap<>();

    public static <T> void register(Class<T> type, T instance) {
        // Registering a type again replaces the earlier instance.
        instances.put(type, instance);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        // Returns null for a type that was never registered.
        return (T) instances.get(type);
    }
}
