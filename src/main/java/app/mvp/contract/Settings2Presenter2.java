package app.mvp.contract;

import b.l.a.d.a_2;

/**
 * Declares no methods of its own; all behaviour comes from a_2.
 */
public interface Settings2Presenter2 extends a_2 {
}
