/*
 * Injector contract for SearchActivity: the Builder takes a ReportView and the AppComponent,
 * build() returns the component, and inject() supplies the activity's dependencies.
 */
package app.di.component;

import app.mvp.contract.ReportView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.activity.SearchActivity;

/**
 * Component for SearchActivity. Its builder takes a ReportView and the app component.
 */
public interface SearchActivityComponent {
    void inject(SearchActivity activity);

    interface Builder {
        Builder view(ReportView view);

        Builder appComponent(AppComponent appComponent);

        SearchActivityComponent build();
    }
}
