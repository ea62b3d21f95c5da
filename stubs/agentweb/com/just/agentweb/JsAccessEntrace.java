// Stand-in for AgentWeb 4.x androidx (not served): only what this app calls.
package com.just.agentweb;

public interface JsAccessEntrace {
    /** Runs the script in the page. */
    void callJs(String js);
}
