package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Adds no methods; IModel supplies the whole model contract.
 */
public interface IRecordProgressModel extends IModel {
}
