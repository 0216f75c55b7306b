package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * A record info model type with no methods beyond IModel.
 */
public interface IRecordInfoModel extends IModel {
}
