package app.mvp.contract;

import b.l.a.d.d_2;

/**
 * Adds no callbacks to d_2; it only gives the car insurance view its type.
 */
public interface CarInsuranceView extends d_2 {
}
