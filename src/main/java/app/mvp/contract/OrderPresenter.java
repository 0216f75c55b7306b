package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * Adds no methods; a_2 supplies the whole presenter contract.
 */
public interface OrderPresenter extends a_2 {
}
