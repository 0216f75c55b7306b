package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * No methods beyond IModel; the type only labels the model.
 */
public interface IModifyPasswordModel extends IModel {
}
