/*
 * Injector contract for ModifyPasswordActivity: a Builder is given the ModifyPasswordView and the
 * app-wide AppComponent, build() returns the component, and inject() fills the activity's
 * dependencies.
 */
package app.di.component;

import app.mvp.contract.ModifyPasswordView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.activity.ModifyPasswordActivity;

/**
 * Component for ModifyPasswordActivity. Its builder takes a ModifyPasswordView and the app
 * component.
 */
public interface ModifyPasswordActivityComponent {
    void inject(ModifyPasswordActivity activity);

    interface Builder {
        Builder view(ModifyPasswordView view);

        Builder appComponent(AppComponent appComponent);

        ModifyPasswordActivityComponent build();
    }
}
