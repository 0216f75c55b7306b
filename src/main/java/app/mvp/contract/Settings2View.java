package app.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Settings screens expose only what IView declares; no extra callbacks.
 */
public interface Settings2View extends IView {
}
