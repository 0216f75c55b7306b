/*
 * Builds and wires the objects a Settings2Fragment needs, ending in its Settings2Presenter. The
 * Builder takes a Settings2View and the AppComponent, and build() constructs the component, whose
 * initialize step creates the providers in dependency order. Nested adapters forward app-wide
 * objects (repository manager, Gson, application, error handler, image loader, app manager) from
 * the AppComponent, the view is wrapped as a constant, and the model comes from
 * SettingsModelFactory. Model and presenter are memoized, so every inject call on one component
 * gives the fragment the same Settings2Presenter backed by one Settings2Model.
 */
package app.di.component;

import android.app.Application;

import app.mvp.contract.Settings2View;
import app.mvp.injection.SettingsModelFactory;
import app.di.presenter.Settings2PresenterFactory;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.car.videoclaim.mvp.model.Settings2Model;
import com.car.videoclaim.mvp.presenter.Settings2Presenter;
import com.car.videoclaim.mvp.ui.fragment.Settings2Fragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSettings2Component implements Settings2Component {

    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * DoubleCheck-memoized: the first get() creates the Settings2Model, and later calls return
     * that same object.
     */
    public Provider<Settings2Model> settings2ModelProvider;
    public Provider<Settings2View> settings2View;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Created on its first get() from the model, view and four app-wide providers set in
     * initialize, then reused.
     */
    public Provider<Settings2Presenter> settings2PresenterProvider;


    /**
     * Used directly, this constructor bypasses the Builder's null checks on both arguments.
     */
    public DaggerSettings2Component(com.jess.arms.di.component.AppComponent appComponent, Settings2View view) {
        initialize(appComponent, view);
    }

    public static Settings2Component.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each factory reads the provider fields at the moment it is called, so the
     * three model inputs and then all six presenter inputs must already be assigned; moving one
     * below its use would hand the factory null.
     */
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, Settings2View view) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Without DoubleCheck every get() would rerun the factory and produce a new model.
        this.settings2ModelProvider = dagger.internal.DoubleCheck.provider(
                SettingsModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view cannot change for this component's lifetime, so its provider always returns
        // this instance.
        this.settings2View = dagger.internal.InstanceFactory.create(view);
        // These, like the first three, are uncached forwarders; each get() queries the
        // AppComponent again.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Memoized like the model, so injecting several times through one component reuses the
        // same presenter.
        this.settings2PresenterProvider = dagger.internal.DoubleCheck.provider(
                Settings2PresenterFactory.create(
                        (Provider) settings2ModelProvider,
                        settings2View,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    @Override
    public void inject(Settings2Fragment fragment) {
        injectSettings2Fragment(fragment);
    }

    /**
     * The first call causes the model and presenter to be created; later calls reuse them. The
     * presenter is placed on the fragment through BaseFragment_MembersInjector.
     */
    private Settings2Fragment injectSettings2Fragment(Settings2Fragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, settings2PresenterProvider.get());
        return instance;
    }

    /**
     * Setters can be called in either order and each rejects null immediately with a
     * NullPointerException; build() then verifies that both were supplied.
     */
    public static final class Builder implements Settings2Component.Builder {
        public Settings2View view;

        public com.jess.arms.di.component.AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder view(Settings2View view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Settings2Component build() {
            // Throws IllegalStateException naming the missing type when a setter was skipped; for
            // example builder().appComponent(c).build() fails on the Settings2View check.
            dagger.internal.Preconditions.checkBuilderRequirement(view, Settings2View.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerSettings2Component(appComponent, view);
        }
    }

    /**
     * Each nested provider stores the AppComponent and forwards get() to one accessor; if that
     * accessor returns null, checkNotNull throws a NullPointerException with the message shown
     * instead of passing null on.
     */
    public static class AppManagerProvider implements Provider<AppManager> {
        public final com.jess.arms.di.component.AppComponent appComponent;

        public AppManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<ImageLoader> {
        public final com.jess.arms.di.component.AppComponent appComponent;

        public ImageLoaderProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ImageLoader get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final com.jess.arms.di.component.AppComponent appComponent;

        public RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final com.jess.arms.di.component.AppComponent appComponent;

        public ApplicationProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final com.jess.arms.di.component.AppComponent appComponent;

        public GsonProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<IRepositoryManager> {
        public final com.jess.arms.di.component.AppComponent appComponent;

        public RepositoryManagerProvider(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
