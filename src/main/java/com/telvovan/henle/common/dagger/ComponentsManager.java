package com.telvovan.henle.common.dagger;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the application component (set once by HenleApplication) and the screen components,
 * cached by key for the life of the process so their scoped presenters are shared.
 */
public class ComponentsManager {

    private static final ComponentsManager INSTANCE = new ComponentsManager();

    private ApplicationComponent appComponent;
    private final Map<String, BaseComponent> components = new HashMap<>();

    private ComponentsManager() {
    }

    public static ComponentsManager get() {
        return INSTANCE;
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Screen components built on an earlier application component are dropped with it.
     */
    public synchronized void setAppComponent(ApplicationComponent appComponent) {
        this.appComponent = appComponent;
        components.clear();
    }

    public synchronized boolean containsComponent(String key) {
        return components.containsKey(key);
    }

    /**
     * Null when nothing is cached under the key.
     */
    public synchronized BaseComponent getBaseComponent(String key) {
        return components.get(key);
    }

    public synchronized void putBaseComponent(String key, BaseComponent component) {
        components.put(key, component);
    }
}
