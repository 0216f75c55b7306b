package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * An empty a_2 extension; it only gives the resource presenter its own type.
 */
public interface ResourcePresenter extends a_2 {
}
