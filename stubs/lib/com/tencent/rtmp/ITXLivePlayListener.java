// Stand-in for Tencent LiteAV's ITXLivePlayListener (the SDK needs native libraries and Tencent's cloud): CDN
// playback events. Nothing plays a CDN stream here, so nothing calls it.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
