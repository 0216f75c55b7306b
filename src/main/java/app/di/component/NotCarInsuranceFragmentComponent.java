/*
 * Injector contract for NotCarInsuranceFragment: the Builder receives a NotCarInsuranceView and
 * the AppComponent, build() returns the component, and inject() fills the fragment's injected
 * members.
 */
package app.di.component;

import app.mvp.contract.NotCarInsuranceView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsuranceFragment;

/**
 * Component for NotCarInsuranceFragment. Its builder takes a NotCarInsuranceView and the app
 * component.
 */
public interface NotCarInsuranceFragmentComponent {
    void inject(NotCarInsuranceFragment notCarInsuranceFragment);

    interface Builder {
        Builder view(NotCarInsuranceView view);

        Builder appComponent(AppComponent appComponent);

        NotCarInsuranceFragmentComponent build();
    }
}
