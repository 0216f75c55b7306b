// Stand-in for versionchecklib v2's AllenVersionChecker (not served for androidx): starts version
// requests and cancels the ones under way.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    /**
     * Here only the builders given to addMission are cancelled, while the library's version
     * cancels its running requests and downloads.
     */
    public void cancelAllMission() {
        for (DownloadBuilder mission : missions) {
            mission.cancel();
        }
        missions.clear();
    }

    public void addMission(DownloadBuilder mission) {
        missions.add(mission);
    }

    public void removeMission(DownloadBuilder mission) {
        missions.remove(mission);
    }
}
