// Stand-in for the Baidu trace SDK's PushMessage (com.baidu.trace.model, not served): a message
// the trace service pushes; the stand-in service pushes none.
package com.baidu.trace.model;

public class PushMessage {
}
