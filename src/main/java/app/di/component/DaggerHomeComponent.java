/*
 * Assembles the dependencies of the home fragment, whose view is typed as ReportListView. The
 * builder stores the view and the app component, build() checks both, and initialize() sets each
 * provider before the provider that needs it. Services are requested from the app component on
 * each get(). The model and presenter are each built once per component on first demand, so
 * repeated injects share one presenter.
 */
package app.di.component;

import android.app.Application;

import app.di.presenter.HomePresenterFactory;
import app.mvp.contract.IHomeModel;
import app.mvp.contract.ReportListView;
import app.mvp.injection.HomeModelFactory;
import com.car.videoclaim.mvp.presenter.HomePresenter;
import com.car.videoclaim.mvp.ui.fragment.HomeFragment;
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
 * Wires HomeFragment's dependencies, as DaggerSearchComponent does: the view comes from the
 * builder, the presenter is built from the model, and everything else is asked of the app
 * component on each get().
 */
public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Text of the NullPointerException raised when the app component returns null for one of the
     * services requested below.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * Public and mutable, but replacing a field after construction leaves the presenter using the
     * providers captured during initialize.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<IHomeModel> modelProvider;
    public Provider<ReportListView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<HomePresenter> presenterProvider;

    /**
     * Used directly, this bypasses the builder checks; a null view fails during initialize, while
     * a null appComponent surfaces only at the first get().
     */
    public DaggerHomeComponent(AppComponent appComponent, ReportListView view) {
        initialize(appComponent, view);
    }

    public static HomeComponent.Builder builder() {
        return new Builder();
    }

    /**
     * The raw Provider cast for the model is unchecked, and this annotation suppresses that
     * warning for the method.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, ReportListView view) {
        // These lambdas hold appComponent and call it on every get(), so nothing is cached, and a
        // null return throws with NON_NULL.
        repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL);
        gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NON_NULL);
        applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NON_NULL);
        // The model is bound to the contract its presenter takes, and built once per component.
        modelProvider = (Provider) DoubleCheck.provider(
                HomeModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Always yields the same view object given to the builder; null is refused at this point.
        this.view = InstanceFactory.create(view);
        rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL);
        imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NON_NULL);
        appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NON_NULL);
        // Assigned last: the factory keeps the six providers passed here.
        presenterProvider = DoubleCheck.provider(HomePresenterFactory.create(modelProvider, this.view,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(HomeFragment instance) {
        // Creating the model and the presenter happens on this first get(). Every later inject, on
        // any HomeFragment, receives the same presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * Each build() returns an independent component with its own model and presenter, and a
     * repeated setter call overwrites the earlier value.
     */
    public static final class Builder implements HomeComponent.Builder {
        public ReportListView view;

        public AppComponent appComponent;

        @Override
        public Builder view(ReportListView view) {
            // Refuses null right away with NullPointerException, which leaves "never called" as
            // the only way for this field to stay null.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public HomeComponent build() {
            // A value left unset makes build() fail with IllegalStateException naming its type,
            // and no providers are created.
            Preconditions.checkBuilderRequirement(view, ReportListView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHomeComponent(appComponent, view);
        }
    }
}
