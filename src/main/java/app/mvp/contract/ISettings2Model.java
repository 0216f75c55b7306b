package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares no methods of its own; all behaviour comes from IModel.
 */
public interface ISettings2Model extends IModel {
}
