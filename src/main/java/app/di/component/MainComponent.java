/*
 * Declares a component that injects a MainActivity; its Builder accepts a MainView and the
 * AppComponent, and build() returns it.
 */
package app.di.component;

import app.mvp.contract.MainView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.activity.MainActivity;

public interface MainComponent {
    void inject(MainActivity activity);

    interface Builder {
        Builder view(MainView view);

        Builder appComponent(AppComponent appComponent);

        MainComponent build();
    }
}
