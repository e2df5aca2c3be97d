// Stand-in for the Baidu trace SDK's OnTraceListener (com.baidu.trace.model, not served): what the
// trace client tells of starting and stopping the service and the gathering; status 0 is success.
package com.baidu.trace.model;

public interface OnTraceListener {
    void onBindServiceCallback(int status, String message);

    void onInitBOSCallback(int status, String message);

    void onPushCallback(byte messageType, PushMessage pushMessage);

    void onStartGatherCallback(int status, String message);

    void onStartTraceCallback(int status, String message);

    void onStopGatherCallback(int status, String message);

    void onStopTraceCallback(int status, String message);
}
