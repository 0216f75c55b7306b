/*
 * Both builder values must be set before build(), and the resulting component's inject hands a
 * CarInsuranceFragment its presenter; DaggerCarInsuranceComponent is the implementation shown
 * here.
 */
package app.di.component;

import app.mvp.contract.CarInsuranceView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.fragment.CarInsuranceFragment;

/**
 * Component for CarInsuranceFragment. Its builder takes a CarInsuranceView and the app component.
 */
public interface CarInsuranceComponent {
    void inject(CarInsuranceFragment fragment);

    interface Builder {
        Builder view(CarInsuranceView view);

        Builder appComponent(AppComponent appComponent);

        CarInsuranceComponent build();
    }
}
