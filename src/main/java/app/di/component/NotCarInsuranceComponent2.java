package app.di.component;

import app.mvp.contract.NotCarInsuranceView;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsuranceFragment;

/**
 * Component for NotCarInsuranceFragment. Its builder takes a NotCarInsuranceView and the app
 * component.
 */
public interface NotCarInsuranceComponent2 {
    void inject(NotCarInsuranceFragment notCarInsuranceFragment);

    interface Builder {
        Builder view(NotCarInsuranceView view);

        Builder appComponent(a_2 appComponent);

        NotCarInsuranceComponent2 build();
    }
}
