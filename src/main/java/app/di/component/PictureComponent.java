package app.di.component;

import app.mvp.contract.ResourceView;
import b.l.a.a.a.a_2;
import com.car.videoclaim.mvp.ui.fragment.PictureFragment;

/**
 * Component for PictureFragment. Its builder takes a ResourceView and the app component.
 */
public interface PictureComponent {
    void inject(PictureFragment pictureFragment);


    interface Builder {
        Builder view(ResourceView view);

        Builder appComponent(a_2 appComponent);

        PictureComponent build();
    }
}
