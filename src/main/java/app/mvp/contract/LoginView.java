package app.mvp.contract;

import b.l.a.d.d_2;

public interface LoginView extends d_2 {

    /**
     * Carries no result data; it only signals that login succeeded.
     */
    void onLoginSuccess();
}
