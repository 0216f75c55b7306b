/*
 * Adds one callback to IView that passes a boolean to setRedMsgVisible.
 */
package app.mvp.contract;

import com.jess.arms.mvp.IView;

public interface NotCarInsurance2View extends IView {
    void setRedMsgVisible(boolean visible);
}
