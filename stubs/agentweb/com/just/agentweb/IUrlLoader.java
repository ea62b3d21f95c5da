// Stand-in for AgentWeb 4.x androidx (not served): only what this app calls.
package com.just.agentweb;

public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
