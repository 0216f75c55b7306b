package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * No methods of its own; it only gives the search model its type.
 */
public interface ISearchModel extends IModel {
}
