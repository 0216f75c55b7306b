package app.di.component;

import app.mvp.contract.NotCarInsurance2View;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsurance2Fragment;

/**
 * Component for NotCarInsurance2Fragment. Its builder takes a NotCarInsurance2View and the app
 * component.
 */
public interface NotCarInsurance2Component2 {
    void inject(NotCarInsurance2Fragment notCarInsuranceFragment);

    interface Builder {
        Builder view(NotCarInsurance2View view);

        Builder appComponent(a_2 appComponent);

        NotCarInsurance2Component2 build();
    }
}
