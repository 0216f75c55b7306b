package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * An empty extension of IModel that gives the home model its own type.
 */
public interface IHomeModel extends IModel {
}
