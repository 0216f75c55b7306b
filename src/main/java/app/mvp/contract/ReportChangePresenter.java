package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * Declares nothing beyond a_2 and serves only as the presenter's type.
 */
public interface ReportChangePresenter extends a_2 {
}
