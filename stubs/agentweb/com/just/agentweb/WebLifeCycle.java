// Stand-in for AgentWeb 4.x androidx (not served): only what this app calls.
package com.just.agentweb;

public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
