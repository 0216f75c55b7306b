package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * An empty IModel extension; it only gives the resource presenter its own type.
 */
public interface ResourcePresenter extends IModel {
}
