/*
 * Hand-wired Dagger component for RecordProgressFragment. Builder collects a ReportChangeView and
 * an AppComponent, build() checks both and calls the constructor, and initialize() turns each
 * dependency into a Provider. The model and presenter providers are wrapped in DoubleCheck, so
 * each is created on its first get() and then reused for the life of this component. inject()
 * pulls the presenter, and with it the model. The app-level providers hold no value of their own
 * and call the AppComponent on every get().
 */
package app.di.component;

import android.app.Application;

import app.di.presenter.RecordProgressPresenterFactory;
import app.mvp.contract.IRecordProgressModel;
import app.mvp.contract.ReportChangeView;
import app.mvp.injection.RecordProgressModelFactory;
import com.car.videoclaim.mvp.presenter.RecordProgressPresenter;
import com.car.videoclaim.mvp.ui.fragment.RecordProgressFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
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
 * Wires RecordProgressFragment's dependencies, as DaggerSearchComponent does: the view comes from the
 * builder, the presenter is built from the model, and everything else is asked of the app
 * component on each get().
 */
public final class DaggerRecordProgressComponent implements RecordProgressComponent {
    /**
     * Message for checkNotNull when an AppComponent accessor returns null; the
     * NullPointerException is then thrown at get(), not when the component is built.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<IRecordProgressModel> modelProvider;
    public Provider<ReportChangeView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<RecordProgressPresenter> presenterProvider;

    /**
     * Builder.build() checks both arguments before calling this; calling the constructor directly
     * skips those checks.
     */
    public DaggerRecordProgressComponent(AppComponent appComponent, ReportChangeView view) {
        initialize(appComponent, view);
    }

    public static RecordProgressComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, ReportChangeView view) {
        // Each lambda asks the AppComponent only when get() runs, so nothing is fetched while the
        // graph is being wired.
        repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL);
        gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NON_NULL);
        applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NON_NULL);
        // The model is bound to the contract its presenter takes, and built once per component.
        modelProvider = (Provider) DoubleCheck.provider(
                RecordProgressModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // get() returns this exact view object; the presenter factory receives it through this
        // field.
        this.view = InstanceFactory.create(view);
        rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL);
        imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NON_NULL);
        appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NON_NULL);
        // Assigned last: the factory keeps the six providers passed here.
        presenterProvider = DoubleCheck.provider(RecordProgressPresenterFactory.create(modelProvider, this.view,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(RecordProgressFragment instance) {
        // The first call builds the model and then the presenter. Later calls, even for another
        // fragment instance, get the same presenter, because DoubleCheck caches it.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Setters reject null at once and return this for chaining; both fields start null.
     */
    public static final class Builder implements RecordProgressComponent.Builder {
        public ReportChangeView view;

        public AppComponent appComponent;

        @Override
        public Builder view(ReportChangeView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public RecordProgressComponent build() {
            // Throws IllegalStateException if a setter was never called. The view is checked
            // first, so with neither set the message names ReportChangeView.
            Preconditions.checkBuilderRequirement(view, ReportChangeView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerRecordProgressComponent(appComponent, view);
        }
    }
}
