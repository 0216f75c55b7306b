/*
 * Adds one no-argument callback, onLoginSuccess, to the IView contract.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;

public interface LoginView extends IView {

    void onLoginSuccess();
}
