package app.di.component;

import app.mvp.contract.LoginView;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;

/**
 * Component for LoginActivity. Its builder takes a LoginView and the app component.
 */
public interface LoginComponent {
    void inject(LoginActivity loginActivity);

    interface Builder {
        Builder view(LoginView view);

        Builder appComponent(a_2 appComponent);

        LoginComponent build();
    }
}
