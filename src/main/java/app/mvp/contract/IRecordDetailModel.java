package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares nothing beyond IModel and serves only as the record detail model's type.
 */
public interface IRecordDetailModel extends IModel {
}
