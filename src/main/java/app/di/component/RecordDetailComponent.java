/*
 * Declares a component that injects a RecordDetailActivity; its Builder accepts a VideoCallView
 * and the AppComponent, and build() returns the component.
 */
package app.di.component;

import app.mvp.contract.VideoCallView;
import com.jess.arms.di.component.AppComponent;
import com.car.videoclaim.mvp.ui.activity.RecordDetailActivity;

public interface RecordDetailComponent {
    void inject(RecordDetailActivity activity);

    interface Builder {
        Builder view(VideoCallView view);

        Builder appComponent(AppComponent appComponent);

        RecordDetailComponent build();
    }
}
