// Stand-in for LoadSir 1.3.x Callback (not served): a state layout (loading, error, empty...) given by onCreateView().
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public abstract class Callback implements Serializable {

    /** The layout resource of this state. */
    protected abstract int onCreateView();

    /** Return true to consume a tap on this state's view instead of calling OnReloadListener. */
    protected boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /** Inflates a fresh view of this state; a tap on it goes to onReloadEvent, then to the listener. */
    public View createRootView(final Context context, ViewGroup parent, final OnReloadListener listener) {
        final View rootView = LayoutInflater.from(context).inflate(onCreateView(), parent, false);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadEvent(context, rootView)) return;
                if (listener != null) listener.onReload(v);
            }
        });
        return rootView;
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
