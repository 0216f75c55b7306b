package app.di.component;

import app.mvp.contract.ReportChangeView;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.fragment.RecordProgressFragment;

/**
 * Component for RecordProgressFragment. Its builder takes a ReportChangeView and the app
 * component.
 */
public interface RecordProgressComponent {
    void inject(RecordProgressFragment fragment);

    interface Builder {
        Builder view(ReportChangeView view);

        Builder appComponent(a_2 appComponent);

        RecordProgressComponent build();
    }
}
