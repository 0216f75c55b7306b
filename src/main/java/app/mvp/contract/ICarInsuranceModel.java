package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Gives the car insurance presenter its type; adds nothing beyond IModel.
 */
public interface ICarInsuranceModel extends IModel {
}
