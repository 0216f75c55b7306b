/*
 * Declares a component that injects a LoginActivity; its Builder accepts a LoginView and the
 * AppComponent, and build() returns it.
 */
package app.di.component;

import app.mvp.contract.LoginView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.activity.LoginActivity;

public interface LoginComponent {
    void inject(LoginActivity loginActivity);

    interface Builder {
        Builder view(LoginView view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
