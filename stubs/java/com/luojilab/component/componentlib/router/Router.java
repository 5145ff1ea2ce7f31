// Stand-in for DDComponent componentlib's Router: a process-wide map of services shared between
// components (keyed by name), and registration of components (IApplicationLike) by class name.
package com.luojilab.component.componentlib.router;

import android.util.Log;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

import java.util.HashMap;
import java.util.Map;

public class Router {

    private static final String TAG = "Router";
    private static volatile Router instance;
    private static final Map<String, IApplicationLike> components = new HashMap<>();

    private final Map<String, Object> services = new HashMap<>();

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    public synchronized void addService(String serviceName, Object serviceImpl) {
        if (serviceName == null || serviceImpl == null) {
            return;
        }
        services.put(serviceName, serviceImpl);
    }

    public synchronized Object getService(String serviceName) {
        return serviceName == null ? null : services.get(serviceName);
    }

    public synchronized void removeService(String serviceName) {
        if (serviceName != null) {
            services.remove(serviceName);
        }
    }

    /**
     * Creates the named IApplicationLike by reflection and runs its onCreate; a second call with the
     * same name does nothing.
     */
    public static void registerComponent(String className) {
        if (className == null) {
            return;
        }
        synchronized (components) {
            if (components.containsKey(className)) {
                return;
            }
        }
        try {
            IApplicationLike appLike = (IApplicationLike) Class.forName(className).newInstance();
            synchronized (components) {
                components.put(className, appLike);
            }
            appLike.onCreate();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException | ClassCastException e) {
            Log.e(TAG, "registerComponent failed: " + className, e);
        }
    }
}
