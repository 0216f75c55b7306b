// Stand-in for Tencent TRTC's TRTCStatistics (the SDK needs native libraries and Tencent's cloud): only the
// members the app reads.
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCStatistics {

    public ArrayList<TRTCRemoteStatistics> remoteArray = new ArrayList<>();

    public static class TRTCRemoteStatistics {
        public String userId;
        public int streamType;
    }
}
