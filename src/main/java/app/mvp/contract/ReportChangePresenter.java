package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * Declares nothing beyond IModel and serves only as the presenter's type.
 */
public interface ReportChangePresenter extends IModel {
}
