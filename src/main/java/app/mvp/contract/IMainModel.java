package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Adds nothing to IModel; it only gives the main model its type.
 */
public interface IMainModel extends IModel {
}
