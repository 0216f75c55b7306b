/*
 * Declares a component that injects a RecordInfoActivity; its Builder accepts an OrderView and the
 * AppComponent, and build() returns the component.
 */
package app.di.component;

import app.mvp.contract.OrderView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.activity.RecordInfoActivity;

public interface RecordInfoComponent {
    void inject(RecordInfoActivity recordInfoActivity);

    interface Builder {
        Builder view(OrderView view);

        Builder appComponent(AppComponent appComponent);

        RecordInfoComponent build();
    }
}
