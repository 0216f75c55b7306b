/*
 * Injector contract for Settings2Fragment: the Builder takes a Settings2View and the AppComponent,
 * build() returns the component, and inject() supplies the fragment's dependencies.
 */
package app.di.component;

import app.mvp.contract.Settings2View;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.fragment.Settings2Fragment;

/**
 * Component for Settings2Fragment. Its builder takes a Settings2View and the app component.
 */
public interface Settings2Component {
    void inject(Settings2Fragment fragment);

    interface Builder {
        Builder view(Settings2View view);

        Builder appComponent(AppComponent appComponent);

        Settings2Component build();
    }
}
