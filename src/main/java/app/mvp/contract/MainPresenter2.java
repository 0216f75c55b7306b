package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * Adds nothing to a_2; it only gives the main presenter its type.
 */
public interface MainPresenter2 extends a_2 {
}
