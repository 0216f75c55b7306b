/*
 * Builds the object graph for the car insurance fragment. The Builder collects a view and the app
 * component, build() checks both and calls the constructor, and initialize() assigns providers in
 * dependency order. Services come from the app component on every get(). The model and presenter
 * are created on first use and then reused, so every inject on one component receives the same
 * presenter.
 */
package app.di.component;

import android.app.Application;

import app.di.presenter.CarInsurancePresenterFactory;
import app.mvp.contract.ICarInsuranceModel;
import app.mvp.contract.CarInsuranceView;
import app.mvp.injection.CarInsuranceModelFactory;
import com.car.videoclaim.mvp.presenter.CarInsurancePresenter;
import com.car.videoclaim.mvp.ui.fragment.CarInsuranceFragment;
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
 * Wires CarInsuranceFragment's dependencies, as DaggerSearchComponent does: the view comes from the
 * builder, the presenter is built from the model, and everything else is asked of the app
 * component on each get().
 */
public final class DaggerCarInsuranceComponent implements CarInsuranceComponent {
    /**
     * Message of the NullPointerException thrown when the app component returns null for any of
     * the six services.
     */
    private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

    /**
     * These fields are public and not final, but reassigning one later has no effect on the
     * presenter, which already captured the objects assigned in initialize.
     */
    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<ICarInsuranceModel> modelProvider;
    public Provider<CarInsuranceView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    public Provider<CarInsurancePresenter> presenterProvider;

    /**
     * Calling this directly skips the builder checks: a null view fails in initialize, but a null
     * appComponent is only noticed when a provider's get() calls it.
     */
    public DaggerCarInsuranceComponent(AppComponent appComponent, CarInsuranceView view) {
        initialize(appComponent, view);
    }

    public static CarInsuranceComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Covers the raw Provider cast on the model step, which the compiler cannot check.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppComponent appComponent, CarInsuranceView view) {
        // Each lambda captures appComponent and asks it again on every get(), so nothing is
        // cached, and a null answer throws with NON_NULL.
        repositoryManagerProvider = () -> Preconditions.checkNotNull(appComponent.repositoryManager(), NON_NULL);
        gsonProvider = () -> Preconditions.checkNotNull(appComponent.gson(), NON_NULL);
        applicationProvider = () -> Preconditions.checkNotNull(appComponent.application(), NON_NULL);
        // The model is bound to the contract its presenter takes, and built once per component.
        modelProvider = (Provider) DoubleCheck.provider(
                CarInsuranceModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // get() always returns this exact view object, and a null view is rejected here.
        this.view = InstanceFactory.create(view);
        rxErrorHandlerProvider = () -> Preconditions.checkNotNull(appComponent.rxErrorHandler(), NON_NULL);
        imageLoaderProvider = () -> Preconditions.checkNotNull(appComponent.imageLoader(), NON_NULL);
        appManagerProvider = () -> Preconditions.checkNotNull(appComponent.appManager(), NON_NULL);
        // Assigned last: the factory keeps the six providers passed here.
        presenterProvider = DoubleCheck.provider(CarInsurancePresenterFactory.create(modelProvider, this.view,
                rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    @Override
    public void inject(CarInsuranceFragment instance) {
        // The first call builds the model and then the presenter. Later calls, even for a
        // different fragment instance, reuse that one presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }

    /**
     * The builder is reusable: each build() makes a separate component with its own model and
     * presenter, and calling a setter again replaces the stored value.
     */
    public static final class Builder implements CarInsuranceComponent.Builder {
        public CarInsuranceView view;

        public AppComponent appComponent;

        @Override
        public Builder view(CarInsuranceView view) {
            // Null throws NullPointerException at once, so a null field here can only mean this
            // setter was never called.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public CarInsuranceComponent build() {
            // An unset value makes build() throw IllegalStateException naming the missing type,
            // before any provider exists.
            Preconditions.checkBuilderRequirement(view, CarInsuranceView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCarInsuranceComponent(appComponent, view);
        }
    }
}
