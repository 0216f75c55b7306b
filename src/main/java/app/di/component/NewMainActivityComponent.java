/*
 * Injector contract for NewMainActivity: the Builder takes a NewMainView and the AppComponent,
 * build() returns the component, and inject() supplies the activity's dependencies.
 */
package app.di.component;

import app.mvp.contract.NewMainView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;

/**
 * Component for NewMainActivity. Its builder takes a NewMainView and the app component.
 */
public interface NewMainActivityComponent {
    void inject(NewMainActivity newMainActivity);

    interface Builder {
        Builder view(NewMainView instance);

        Builder appComponent(AppComponent appComponent);

        NewMainActivityComponent build();
    }
}
