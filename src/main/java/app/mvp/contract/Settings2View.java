package app.mvp.contract;

import b.l.a.d.d_2;

/**
 * Settings screens expose only what d_2 declares; no extra callbacks.
 */
public interface Settings2View extends d_2 {
}
