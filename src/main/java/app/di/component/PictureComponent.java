/*
 * Declares a component that injects a PictureFragment; its Builder accepts a ResourceView and the
 * AppComponent, and build() returns the component.
 */
package app.di.component;

import app.mvp.contract.ResourceView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.fragment.PictureFragment;

public interface PictureComponent {
    void inject(PictureFragment pictureFragment);


    interface Builder {
        Builder view(ResourceView view);

        Builder appComponent(AppComponent appComponent);

        PictureComponent build();
    }
}
