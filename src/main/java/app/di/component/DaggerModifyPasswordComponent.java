/*
 * Builds the dependency graph that gives ModifyPasswordActivity its presenter. The Builder
 * collects a view and the app component, build() checks both and calls the constructor, and
 * initialize() wires providers in dependency order. Six nested provider classes forward each
 * request to the app component. The model and presenter are wrapped in DoubleCheck, so they are
 * built on the first inject and then shared by every later inject through the same component.
 */
package app.di.component;

import android.app.Application;

import app.mvp.contract.ModifyPasswordView;
import app.mvp.injection.ModifyPasswordModelFactory;
import app.di.presenter.ModifyPasswordPresenterFactory;
import com.car.videoclaim.mvp.model.ModifyPasswordModel;
import com.car.videoclaim.mvp.presenter.ModifyPasswordPresenter;
import com.car.videoclaim.mvp.ui.activity.ModifyPasswordActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerModifyPasswordComponent implements ModifyPasswordActivityComponent {

    /**
     * Public and not final, but the model and presenter factories keep the objects assigned in
     * initialize, so reassigning a field afterwards does not change what they use.
     */
    public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Typed as the concrete ModifyPasswordModel, unlike the interface-typed model fields used
     * elsewhere, which is why the presenter step casts it.
     */
    public Provider<ModifyPasswordModel> modelProvider;
    public Provider<ModifyPasswordView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    public Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    public Provider<ModifyPasswordPresenter> presenterProvider;

    /**
     * Calling this directly skips the builder checks. A null view fails in initialize, but a null
     * appComponent goes unnoticed until some provider's get() calls it.
     */
    public DaggerModifyPasswordComponent(com.jess.arms.di.component.AppComponent appComponent, ModifyPasswordView view) {
        initialize(appComponent, view);
    }

    /**
     * Returns a fresh Builder with nothing set; build() refuses to run until both values are
     * supplied.
     */
    public static ModifyPasswordActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Assigns fields in dependency order and creates no objects beyond the provider wrappers; the
     * raw (Provider) cast at the presenter step passes the model provider to the factory without a
     * compile-time type check.
     */
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, ModifyPasswordView view) {

        // Each wrapper stores appComponent and calls it on every get(), so no service is fetched
        // during initialize itself.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // The model is memoized for the life of this component. The first get() builds it from the
        // three providers assigned just above, and later calls return that same instance. Those
        // three fields must be set before this line, because the factory keeps the references it
        // is handed.
        modelProvider = DoubleCheck.provider(ModifyPasswordModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Wraps the fixed view instance, and a null view is rejected here.
        this.view = InstanceFactory.create(view);
        // These three are used only by the presenter factory below, so they only need to be set
        // before that step.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // This must stay last, since it takes all six providers; moving it earlier would pass
        // fields that are still null. It is memoized too, so every inject on this component
        // receives one presenter, backed by the one model.
        presenterProvider = DoubleCheck.provider(
                ModifyPasswordPresenterFactory.create((Provider) modelProvider, this.view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Returns the same instance it was given, but inject discards the return value.
     */
    private ModifyPasswordActivity injectModifyPasswordActivity(ModifyPasswordActivity instance) {
        // Nothing is built in initialize. This first get() is what creates the model and then the
        // presenter.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());// 为Activity,Fragment等注入Presenter
        return instance;
    }

    @Override
    public void inject(ModifyPasswordActivity activity) {
        // Calling inject again, on this or another ModifyPasswordActivity, hands over the same
        // memoized presenter.
        injectModifyPasswordActivity(activity);
    }

    /**
     * The builder is mutable and reusable: every build() yields an independent component with its
     * own model and presenter.
     */
    public static final class Builder implements ModifyPasswordActivityComponent.Builder {
        public ModifyPasswordView view;

        public com.jess.arms.di.component.AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder view(ModifyPasswordView view) {
            // Null throws NullPointerException right away, and a second call overwrites the
            // earlier view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null is rejected the same way, and the last value set is the one build() uses.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public ModifyPasswordActivityComponent build() {
            // If either value was never set, build throws IllegalStateException naming the missing
            // type. The setters reject null themselves, so unset is the only way to fail here.
            Preconditions.checkBuilderRequirement(view, ModifyPasswordView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // On this path both values have been checked, so the constructor's own lack of checks
            // does not matter.
            return new DaggerModifyPasswordComponent(appComponent, view);
        }
    }

    /**
     * This and the providers below keep no copy. Each get() asks the app component again, and a
     * null answer throws NullPointerException with the message shown.
     */
    public static class GsonProvider implements Provider<Gson> {
        /**
         * Final, so this provider always queries the app component it was constructed with.
         */
        public final com.jess.arms.di.component.AppComponent component;

        public GsonProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            // If component is null, component.gson() throws NullPointerException before
            // checkNotNull runs, so the message given here is not the one seen.
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Follows the GsonProvider pattern, calling appManager() on every get().
     */
    public static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        public final com.jess.arms.di.component.AppComponent component;

        public AppManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, calling rxErrorHandler() on each get(); used only for the presenter.
     */
    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final com.jess.arms.di.component.AppComponent component;

        public RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for application(); this provider is handed to both the model factory and the
     * presenter factory.
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final com.jess.arms.di.component.AppComponent component;

        public ApplicationProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern, asking imageLoader() every time; used only by the presenter.
     */
    public static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        public final com.jess.arms.di.component.AppComponent component;

        public ImageLoaderProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same pattern for repositoryManager(); used only by the model factory.
     */
    public static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        public final com.jess.arms.di.component.AppComponent component;

        public RepositoryManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

}
