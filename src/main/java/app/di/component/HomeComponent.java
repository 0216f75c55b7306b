/*
 * Declares a component that injects a HomeFragment; its Builder accepts a ReportListView and the
 * AppComponent, and build() returns the component.
 */
package app.di.component;

import app.mvp.contract.ReportListView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.fragment.HomeFragment;

public interface HomeComponent {
    void inject(HomeFragment fragment);

    interface Builder {
        Builder view(ReportListView view);

        Builder appComponent(AppComponent appComponent);

        HomeComponent build();
    }
}
