// Stand-in for AgentWeb 4.x androidx (not served): only what this app calls.
package com.just.agentweb;

public final class DefaultWebClient {
    /** How links to other apps (non-web schemes) are handled. */
    public enum OpenOtherPageWays { DERECT, ASK, DISALLOW }

    private DefaultWebClient() {
    }
}
