package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * An empty extension of a_2 that gives the home presenter its own type.
 */
public interface HomePresenter2 extends a_2 {
}
