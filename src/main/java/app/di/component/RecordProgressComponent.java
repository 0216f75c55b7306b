/*
 * Declares a component that injects a RecordProgressFragment; its Builder accepts a
 * ReportChangeView and the AppComponent, and build() then returns the component.
 */
package app.di.component;

import app.mvp.contract.ReportChangeView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.fragment.RecordProgressFragment;

public interface RecordProgressComponent {
    void inject(RecordProgressFragment fragment);

    interface Builder {
        Builder view(ReportChangeView view);

        Builder appComponent(AppComponent appComponent);

        RecordProgressComponent build();
    }
}
