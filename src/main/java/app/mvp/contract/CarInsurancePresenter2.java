package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * Gives the car insurance presenter its type; adds nothing beyond a_2.
 */
public interface CarInsurancePresenter2 extends a_2 {
}
