// Stand-in for the Baidu trace SDK's OnTrackListener (com.baidu.trace.api.track, not served): the
// answers to track queries; a caller overrides the ones it asks.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onDistanceCallback(DistanceResponse response) {
    }
}
