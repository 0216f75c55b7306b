// Stand-in for MVPArms' IModel: what a presenter's model must offer.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
