package app.mvp.contract;

import com.jess.arms.mvp.IView;

/**
 * No callbacks beyond IView; the type only labels the view.
 */
public interface ModifyPasswordView extends IView {
}
