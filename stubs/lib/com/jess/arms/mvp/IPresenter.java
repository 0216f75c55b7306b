// Stand-in for MVPArms' IPresenter: the presenter a base activity or fragment holds and lets go.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}
