package app.mvp.contract;

import b.l.a.d.d_2;

public interface NotCarInsurance2View extends d_2 {
    /**
     * A single flag, so the view either shows or hides the red message.
     */
    void setRedMsgVisible(boolean visible);
}
