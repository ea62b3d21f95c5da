// Stand-in for the Youzan mall SDK's YouzanToken (vendor AAR, not served; not rebuilt): the shop login of a user.
package com.youzan.androidsdk;

public class YouzanToken {
    private String accessToken;
    private String cookieKey;
    private String cookieValue;

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public void setCookieKey(String cookieKey) { this.cookieKey = cookieKey; }

    public void setCookieValue(String cookieValue) { this.cookieValue = cookieValue; }

    public String getAccessToken() { return accessToken; }

    public String getCookieKey() { return cookieKey; }

    public String getCookieValue() { return cookieValue; }
}
