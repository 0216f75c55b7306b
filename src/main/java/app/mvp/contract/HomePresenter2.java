package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * An empty extension of IModel that gives the home presenter its own type.
 */
public interface HomePresenter2 extends IModel {
}
