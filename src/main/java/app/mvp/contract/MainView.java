/*
 * Adds one no-argument callback, refreshUserInfoBean, to the IView contract.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;

public interface MainView extends IView {

    void refreshUserInfoBean();
}
