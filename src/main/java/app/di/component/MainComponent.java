package app.di.component;

import app.mvp.contract.MainView;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.activity.MainActivity;

/**
 * Component for MainActivity. Its builder takes a MainView and the app component.
 */
public interface MainComponent {
    void inject(MainActivity activity);

    interface Builder {
        Builder view(MainView view);

        Builder appComponent(a_2 appComponent);

        MainComponent build();
    }
}
