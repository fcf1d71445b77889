package net.duohuo.core;

import android.content.Context;

/**
 * Written beside an injected class as X$$Proxy: fills the object's extras and views, and sets up
 * or tears down its events.
 */
public interface IProxy<T> {

    void inject(Context context, T obj);

    /**
     * ProxyTool calls this right after inject, once for each proxy in turn.
     */
    void injectEvent(T obj);

    void unInjectEvent(T obj);
}
