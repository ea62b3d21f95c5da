// Stand-in for LoadSir 1.3.x LoadService (not served): wraps the target in a FrameLayout and switches state views.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService {
    private final FrameLayout loadLayout;
    private final View successView;
    private final Callback.OnReloadListener listener;
    private final List<Callback> callbacks;
    private final Map<Class<?>, View> stateViews = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener listener, List<Callback> callbacks) {
        this.listener = listener;
        this.callbacks = callbacks;
        View old;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            old = content.getChildAt(0);
        } else if (target instanceof View) {
            old = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir can only register an Activity or a View, not " + target);
        }
        // a view in no layout yet (a fragment's own view) is only wrapped: its owner shows getLoadLayout()
        ViewGroup parent = (ViewGroup) old.getParent();
        int index = parent == null ? 0 : parent.indexOfChild(old);
        ViewGroup.LayoutParams lp = old.getLayoutParams();
        if (parent != null) parent.removeView(old);
        loadLayout = new FrameLayout(old.getContext());
        loadLayout.addView(old, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) parent.addView(loadLayout, index, lp);
        successView = old;
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        View view = stateViews.get(callbackClass);
        if (view == null) {
            Callback callback = null;
            for (Callback c : callbacks) {
                if (c.getClass() == callbackClass) callback = c;
            }
            if (callback == null) {
                throw new IllegalArgumentException(callbackClass.getSimpleName() + " was not added with LoadSir.beginBuilder().addCallback()");
            }
            Context context = loadLayout.getContext();
            // The Callback taken from the list is used as it is, so every LoadService built from
            // that list shares the same instance. LoadSir instead gives each LoadLayout its own
            // serialized copy of each Callback, so any state a Callback keeps belongs to one
            // service there.
            view = callback.createRootView(context, loadLayout, listener);
            loadLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            stateViews.put(callbackClass, view);
        }
        for (View v : stateViews.values()) v.setVisibility(v == view ? View.VISIBLE : View.GONE);
        successView.setVisibility(View.GONE);
    }

    public void showSuccess() {
        for (View v : stateViews.values()) v.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
    }

    public FrameLayout getLoadLayout() {
        return loadLayout;
    }
}
