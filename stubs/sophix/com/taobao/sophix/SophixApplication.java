// Stand-in for Aliyun Sophix's SophixApplication (vendor AAR, not served; not rebuilt). Like the real one it starts the
// Application named by @SophixEntry on a nested class of the subclass, on the same base context, and makes it the
// application the host hands out (ActivityThread, LoadedApk and, under Robolectric, RuntimeEnvironment.application).
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.Reference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Class<? extends Application> entry = entryClass();
        if (entry == null || realApplication != null) return;
        try {
            realApplication = entry.getDeclaredConstructor().newInstance();
            attach(realApplication, getBaseContext());
            replaceHostReferences(realApplication);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Sophix stand-in: cannot start " + entry.getName(), e);
        }
        // Robolectric stores the application it created once this onCreate has returned; set it again later, and hand
        // the real application to any activity that was still attached to this one.
        new Handler(Looper.getMainLooper()).postAtFrontOfQueue(this::replaceRobolectricApplication);
        registerActivityLifecycleCallbacks(new HandOver());
        realApplication.onCreate();
    }

    private final class HandOver implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            Field f = field(Activity.class, "mApplication");
            try {
                if (f != null && f.get(activity) == SophixApplication.this) f.set(activity, realApplication);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            replaceRobolectricApplication();
        }

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

        @Override public void onActivityStarted(Activity activity) { }

        @Override public void onActivityResumed(Activity activity) { }

        @Override public void onActivityPaused(Activity activity) { }

        @Override public void onActivityStopped(Activity activity) { }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

        @Override public void onActivityDestroyed(Activity activity) { }
    }

    private Class<? extends Application> entryClass() {
        for (Class<?> c = getClass(); c != null && c != SophixApplication.class; c = c.getSuperclass()) {
            for (Class<?> nested : c.getDeclaredClasses()) {
                SophixEntry e = nested.getAnnotation(SophixEntry.class);
                if (e != null) return e.value();
            }
        }
        return null;
    }

    /** Application.attach(Context) as the host does it; attachBaseContext alone where attach is missing. */
    private static void attach(Application app, Context base) throws ReflectiveOperationException {
        try {
            Method m = Application.class.getDeclaredMethod("attach", Context.class);
            m.setAccessible(true);
            m.invoke(app, base);
        } catch (NoSuchMethodException e) {
            Method m = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            m.setAccessible(true);
            m.invoke(app, base);
        }
        try {
            Method outer = base.getClass().getDeclaredMethod("setOuterContext", Context.class);
            outer.setAccessible(true);
            outer.invoke(base, app);
        } catch (NoSuchMethodException ignored) {
            // not a ContextImpl
        }
    }

    @SuppressWarnings("unchecked")
    private void replaceHostReferences(Application app) throws ReflectiveOperationException {
        Class<?> atClass = Class.forName("android.app.ActivityThread");
        Object at = atClass.getMethod("currentActivityThread").invoke(null);
        if (at != null) {
            Field initial = field(atClass, "mInitialApplication");
            if (initial != null && initial.get(at) == this) initial.set(at, app);
            Field all = field(atClass, "mAllApplications");
            List<Application> apps = all == null ? null : (List<Application>) all.get(at);
            if (apps != null) {
                for (int i = 0; i < apps.size(); i++) {
                    if (apps.get(i) == this) apps.set(i, app);
                }
            }
            Field packages = field(atClass, "mPackages");
            Map<String, ?> map = packages == null ? null : (Map<String, ?>) packages.get(at);
            if (map != null) {
                for (Object ref : map.values()) {
                    if (ref instanceof Reference) replaceInLoadedApk(((Reference<?>) ref).get(), app);
                }
            }
            Field bound = field(atClass, "mBoundApplication");
            Object data = bound == null ? null : bound.get(at);
            if (data != null) {
                Field info = field(data.getClass(), "info");
                if (info != null) replaceInLoadedApk(info.get(data), app);
            }
        }
        replaceRobolectricApplication();
    }

    /** Under Robolectric (the host of the tests), its public static RuntimeEnvironment.application. */
    private void replaceRobolectricApplication() {
        try {
            Class<?> re = Class.forName("org.robolectric.RuntimeEnvironment", false, SophixApplication.class.getClassLoader());
            Field f = re.getField("application");
            if (f.get(null) == this) f.set(null, realApplication);
        } catch (ClassNotFoundException ignored) {
            // not running under Robolectric
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void replaceInLoadedApk(Object loadedApk, Application app) throws IllegalAccessException {
        if (loadedApk == null) return;
        Field f = field(loadedApk.getClass(), "mApplication");
        if (f != null && f.get(loadedApk) == this) f.set(loadedApk, app);
    }

    private static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }
}
