/*
 * Injector contract for NotCarInsurance2Fragment: the Builder receives a NotCarInsurance2View and
 * the AppComponent, build() returns the component, and inject() fills the fragment's injected
 * members.
 */
package app.di.component;

import app.mvp.contract.NotCarInsurance2View;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsurance2Fragment;

/**
 * Component for NotCarInsurance2Fragment. Its builder takes a NotCarInsurance2View and the app
 * component.
 */
public interface NotCarInsurance2FragmentComponent {
    void inject(NotCarInsurance2Fragment notCarInsuranceFragment);

    interface Builder {
        Builder view(NotCarInsurance2View view);

        Builder appComponent(AppComponent appComponent);

        NotCarInsurance2FragmentComponent build();
    }
}
