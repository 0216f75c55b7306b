package app.mvp.contract;

import b.l.a.d.d_2;

/**
 * No callbacks beyond d_2; the type only labels the view.
 */
public interface ModifyPasswordView extends d_2 {
}
