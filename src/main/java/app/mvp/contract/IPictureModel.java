package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * An empty IModel extension; it only gives the picture model its own type.
 */
public interface IPictureModel extends IModel {
}
