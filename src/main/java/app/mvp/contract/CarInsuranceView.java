package app.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * Adds no callbacks to IView; it only gives the car insurance view its type.
 */
public interface CarInsuranceView extends IView {
}
