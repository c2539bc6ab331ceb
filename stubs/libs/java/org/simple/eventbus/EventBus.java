// Stand-in for AndroidEventBus (org.simple.eventbus): small working replacement, only the members this app calls.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Delivers posted events to the @Subscriber methods whose tag is equal and whose (boxed) parameter type takes the event. */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final String TAG = "EventBus";
    private static volatile EventBus sDefault;

    private final List<Subscription> mSubscriptions = new CopyOnWriteArrayList<>();
    private final ExecutorService mAsync = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "EventBus-async");
        t.setDaemon(true);
        return t;
    });

    public static EventBus getDefault() {
        if (sDefault == null) {
            synchronized (EventBus.class) {
                if (sDefault == null) sDefault = new EventBus();
            }
        }
        return sDefault;
    }

    public synchronized void register(Object subscriber) {
        if (subscriber == null || isRegistered(subscriber)) return;
        Set<String> seen = new HashSet<>();
        for (Class<?> c = subscriber.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            Method[] methods;
            try {
                methods = c.getDeclaredMethods();
            } catch (Throwable e) {
                continue;
            }
            for (Method m : methods) {
                Subscriber ann = m.getAnnotation(Subscriber.class);
                if (ann == null || m.getParameterTypes().length != 1) continue;
                // an overriding method already found in a subclass stands for the overridden one
                String signature = m.getName() + "(" + m.getParameterTypes()[0].getName() + ")";
                if (!Modifier.isPrivate(m.getModifiers()) && !seen.add(signature)) continue;
                m.setAccessible(true);
                mSubscriptions.add(new Subscription(subscriber, m, ann.tag(), ann.mode(), box(m.getParameterTypes()[0])));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.target == subscriber) mSubscriptions.remove(s);
        }
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null || tag == null) return;
        for (final Subscription s : mSubscriptions) {
            if (!s.tag.equals(tag) || !s.type.isInstance(event)) continue;
            switch (s.mode) {
                case POST:
                    invoke(s, event);
                    break;
                case ASYNC:
                    mAsync.execute(() -> invoke(s, event));
                    break;
                default:
                    new Handler(Looper.getMainLooper()).post(() -> invoke(s, event));
            }
        }
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : mSubscriptions) {
            if (s.target == subscriber) return true;
        }
        return false;
    }

    private void invoke(Subscription s, Object event) {
        if (!mSubscriptions.contains(s)) return; // unregistered before a queued delivery ran
        try {
            s.method.invoke(s.target, event);
        } catch (InvocationTargetException e) {
            Log.e(TAG, "subscriber " + s.method + " failed", e.getCause());
        } catch (IllegalAccessException e) {
            Log.e(TAG, "subscriber " + s.method + " not accessible", e);
        }
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String n = c.getName();
        return n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android.") || n.startsWith("androidx.");
    }

    private static Class<?> box(Class<?> t) {
        if (!t.isPrimitive()) return t;
        if (t == int.class) return Integer.class;
        if (t == long.class) return Long.class;
        if (t == boolean.class) return Boolean.class;
        if (t == double.class) return Double.class;
        if (t == float.class) return Float.class;
        if (t == short.class) return Short.class;
        if (t == byte.class) return Byte.class;
        if (t == char.class) return Character.class;
        return t;
    }

    private static final class Subscription {
        final Object target;
        final Method method;
        final String tag;
        final ThreadMode mode;
        final Class<?> type;

        Subscription(Object target, Method method, String tag, ThreadMode mode, Class<?> type) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
            this.type = type;
        }
    }
}
