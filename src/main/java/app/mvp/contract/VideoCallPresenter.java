package app.mvp.contract;

import com.jess.arms.mvp.IModel;

/**
 * No methods of its own; it only gives the video call presenter its type.
 */
public interface VideoCallPresenter extends IModel {
}
