package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * No methods beyond IModel; the type only labels the presenter.
 */
public interface ModifyPasswordPresenter2 extends IModel {
}
