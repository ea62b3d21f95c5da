// Stand-in for Aliyun Sophix's PatchLoadStatusListener (vendor AAR, not served; not rebuilt).
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}
