package net.duohuo.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the X$$Proxy classes of an object: those of its superclasses first, then its own, so a
 * subclass keeps what its parent injects.
 */
public class ProxyTool {

    @SuppressWarnings("unchecked")
    public static void inject(Object obj) {
        List<IProxy<Object>> proxies = new ArrayList<>();
        // The walk stops at the first android.* class or past Object, so framework classes are
        // never looked up.
        for (Class<?> cls = obj.getClass(); cls != null && !cls.getName().startsWith("android."); cls = cls.getSuperclass()) {
            try {
                // Adding at the front puts each superclass's proxy ahead of its subclass's.
                proxies.add(0, (IProxy<Object>) Class.forName(cls.getName() + "$$Proxy").newInstance());
            } catch (ClassNotFoundException e) {
                // this class has nothing to inject
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }
        // An object that is not a Context gets a null context.
        Context context = obj instanceof Context ? (Context) obj : null;
        for (IProxy<Object> proxy : proxies) {
            proxy.inject(context, obj);
            proxy.injectEvent(obj);
        }
    }
}
