// Stand-in for the Baidu navigation SDK's IBaiduNaviManager (com.baidu.navisdk, not served): the
// engine's own switches.
package com.baidu.navisdk.adapter;

public interface IBaiduNaviManager {
    void enableOutLog(boolean enable);
}
