package app.di.component;

import android.app.Application;

import app.mvp.contract.Settings2View;
import app.mvp.injection.SettingsModelFactory;
import app.di.presenter.Settings2PresenterFactory;
import com.google.gson.Gson;
import b.l.a.b.e.c_2;
import b.l.a.c.f_2;
import b.l.a.c.i_2;
import com.car.videoclaim.mvp.model.Settings2Model;
import com.car.videoclaim.mvp.presenter.Settings2Presenter;
import com.car.videoclaim.mvp.ui.fragment.Settings2Fragment;
import com.jess.arms.base.BaseFragment_MembersInjector;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires Settings2Fragment's dependencies. The view comes from the builder, the presenter is built
 * from the model, and everything else comes from the app component.
 */
public final class DaggerSettings2Component implements Settings2Component {

    public Provider<i_2> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<Settings2Model> settings2ModelProvider;
    public Provider<Settings2View> settings2View;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<c_2> imageLoaderProvider;
    public Provider<f_2> appManagerProvider;
    public Provider<Settings2Presenter> settings2PresenterProvider;


    /**
     * This constructor does no null checks. Create instances through builder() so that build()
     * checks both arguments first.
     */
    public DaggerSettings2Component(b.l.a.a.a.a_2 appComponent, Settings2View view) {
        initialize(appComponent, view);
    }

    public static Settings2Component.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each field is read when it is passed on. The model and view providers
     * must be assigned before the presenter factory call, or that call receives null.
     */
    private void initialize(b.l.a.a.a.a_2 appComponent, Settings2View view) {
        // These wrappers only hold the app component. They ask it for the object on every get()
        // call, not at this point.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.settings2ModelProvider = dagger.internal.DoubleCheck.provider(
                SettingsModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));
        this.settings2View = dagger.internal.InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The six providers are passed positionally, so this order must match
        // Settings2PresenterFactory.create.
        this.settings2PresenterProvider = dagger.internal.DoubleCheck.provider(
                Settings2PresenterFactory.create(
                        settings2ModelProvider,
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
     * Only the presenter is injected, through the fragment-side injector. The returned instance is
     * the one passed in, and inject ignores it.
     */
    private Settings2Fragment injectSettings2Fragment(Settings2Fragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, settings2PresenterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build(). They can be called in either order, and a repeat
     * call replaces the earlier value.
     */
    public static final class Builder implements Settings2Component.Builder {
        public Settings2View view;

        public b.l.a.a.a.a_2 appComponent;

        public Builder() {
        }

        @Override
        public Builder view(Settings2View view) {
            // A null argument fails here immediately. A setter that was never called is caught
            // later, in build().
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public Settings2Component build() {
            // Each check is given the type it guards, so a missing view and a missing app
            // component are reported separately.
            dagger.internal.Preconditions.checkBuilderRequirement(view, Settings2View.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, b.l.a.a.a.a_2.class);
            return new DaggerSettings2Component(appComponent, view);
        }
    }

    public static class AppManagerProvider implements Provider<f_2> {
        public final b.l.a.a.a.a_2 appComponent;

        public AppManagerProvider(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public f_2 get() {
            // If the app component returns null, this throws with the message below instead of
            // passing null into the model or presenter.
            return dagger.internal.Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<c_2> {
        public final b.l.a.a.a.a_2 appComponent;

        public ImageLoaderProvider(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public c_2 get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final b.l.a.a.a.a_2 appComponent;

        public RxErrorHandlerProvider(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public RxErrorHandler get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final b.l.a.a.a.a_2 appComponent;

        public ApplicationProvider(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GsonProvider implements Provider<Gson> {
        public final b.l.a.a.a.a_2 appComponent;

        public GsonProvider(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Gson get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<i_2> {
        public final b.l.a.a.a.a_2 appComponent;

        public RepositoryManagerProvider(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public i_2 get() {
            return dagger.internal.Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
