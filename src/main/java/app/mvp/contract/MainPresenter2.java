package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Adds nothing to IModel; it only gives the main presenter its type.
 */
public interface MainPresenter2 extends IModel {
}
