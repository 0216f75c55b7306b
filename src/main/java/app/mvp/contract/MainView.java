package app.mvp.contract;

import b.l.a.d.d_2;

public interface MainView extends d_2 {

    /**
     * A callback with no parameters, so the presenter passes no user data with it.
     */
    void refreshUserInfoBean();
}
