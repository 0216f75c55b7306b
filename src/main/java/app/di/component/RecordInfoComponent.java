package app.di.component;

import app.mvp.contract.OrderView;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.activity.RecordInfoActivity;

/**
 * Component for RecordInfoActivity. Its builder takes an OrderView and the app component.
 */
public interface RecordInfoComponent {
    void inject(RecordInfoActivity recordInfoActivity);

    interface Builder {
        Builder view(OrderView view);

        Builder appComponent(a_2 appComponent);

        RecordInfoComponent build();
    }
}
