package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * A presenter type with no methods beyond a_2.
 */
public interface ReportPresenter extends a_2 {
}
