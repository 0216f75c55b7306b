/*
 * Provides RecordDetailActivity with a RecordDetailPresenter that works against a VideoCallView
 * and an IRecordDetailModel. Builder checks both inputs and passes them to the constructor.
 * initialize wraps each app-component method in a lambda Provider, then memoizes the model and the
 * presenter. inject later sets that presenter on the activity. The app component is not queried
 * until some get() runs.
 */
package app.di.component;

import android.app.Application;

import app.di.presenter.RecordDetailPresenterFactory;
import app.mvp.contract.IRecordDetailModel;
import app.mvp.contract.VideoCallView;
import app.mvp.injection.RecordDetailModelFactory;
import com.car.videoclaim.mvp.presenter.RecordDetailPresenter;
import com.car.videoclaim.mvp.ui.activity.RecordDetailActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires RecordDetailActivity's dependencies, as DaggerSearchComponent does: the view comes from the
 * builder, the presenter is built from the model, and everything else is asked of the app
 * component on each get().
 */
public final class DaggerRecordDetailComponent implements RecordDetailComponent {
    /**
     * This message is shared by all the app-component lookups below. A null answer throws
     * NullPointerException carrying it.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * These are public and can be reassigned, yet the memoized model and presenter providers hold
     * the references given in initialize and ignore later changes.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<IRecordDetailModel> modelProvider;
    public Provider<VideoCallView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<RecordDetailPresenter> presenterProvider;

    public DaggerRecordDetailComponent(AppComponent appComponent, VideoCallView view) {
        initialize(appComponent, view);
    }

    public static RecordDetailComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The unchecked warning suppressed here comes from casting the memoized model provider to a
     * raw Provider.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, VideoCallView view) {
        // Each lambda captures the appComponent parameter directly. If the constructor got null,
        // the failure appears only as a NullPointerException when get() runs.
        repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL);
        gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NON_NULL);
        applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NON_NULL);
        // The model is bound to the contract its presenter takes, and built once per component.
        modelProvider = (Provider) DoubleCheck.provider(
                RecordDetailModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // InstanceFactory refuses a null view, so a direct constructor call with null fails at
        // this line.
        this.view = InstanceFactory.create(view);
        rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL);
        imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NON_NULL);
        appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NON_NULL);
        // Assigned last: the factory keeps the six providers passed here.
        presenterProvider = DoubleCheck.provider(RecordDetailPresenterFactory.create(modelProvider, this.view,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * The activity's mPresenter is set through the base-activity injector. Repeated calls or other
     * activities receive the same memoized presenter.
     */
    @Override
    public void inject(RecordDetailActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * The setters throw on null, and build throws IllegalStateException for a value never set.
     */
    public static final class Builder implements RecordDetailComponent.Builder {
        public VideoCallView view;

        public AppComponent appComponent;

        @Override
        public Builder view(VideoCallView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public RecordDetailComponent build() {
            Preconditions.checkBuilderRequirement(view, VideoCallView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            // Each build returns a new component, so its model and presenter are separate from
            // those of any earlier build.
            return new DaggerRecordDetailComponent(appComponent, view);
        }
    }
}
