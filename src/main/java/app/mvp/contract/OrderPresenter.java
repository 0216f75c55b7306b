package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Adds no methods; IModel supplies the whole presenter contract.
 */
public interface OrderPresenter extends IModel {
}
