package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * No methods beyond a_2; the type only labels the presenter.
 */
public interface ModifyPasswordPresenter2 extends a_2 {
}
