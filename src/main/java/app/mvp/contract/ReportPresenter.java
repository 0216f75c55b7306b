package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * A presenter type with no methods beyond IModel.
 */
public interface ReportPresenter extends IModel {
}
