package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * No methods of its own; it only gives the video call presenter its type.
 */
public interface VideoCallPresenter extends a_2 {
}
