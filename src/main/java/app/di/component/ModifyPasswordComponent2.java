package app.di.component;

import app.mvp.contract.ModifyPasswordView;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.activity.ModifyPasswordActivity;

/**
 * Component for ModifyPasswordActivity. Its builder takes a ModifyPasswordView and the app
 * component.
 */
public interface ModifyPasswordComponent2 {
    void inject(ModifyPasswordActivity activity);

    interface Builder {
        Builder view(ModifyPasswordView view);

        Builder appComponent(a_2 appComponent);

        ModifyPasswordComponent2 build();
    }
}
