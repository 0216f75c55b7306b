/*
 * Wires the dependencies that NewMainActivity needs for its presenter. A Builder gathers the view
 * and the app component, build() confirms both were given, and initialize() assigns providers so
 * that each exists before anything that consumes it. Nested provider classes relay every request
 * to the app component. The model and presenter are memoized with DoubleCheck, so the first inject
 * creates them and later injects on this component reuse them.
 */
package app.di.component;

import android.app.Application;

import app.mvp.contract.NewMainView;
import app.mvp.injection.NewMainModelFactory;
import app.di.presenter.NewMainPresenterFactory;
import com.car.videoclaim.mvp.model.NewMainModel;
import com.car.videoclaim.mvp.presenter.NewMainPresenter;
import com.car.videoclaim.mvp.ui.activity.NewMainActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNewMainComponent implements NewMainActivityComponent {

    /**
     * Public and writable, yet the factories hold the objects set during initialize, so replacing
     * a field later leaves the model and presenter unaffected.
     */
    public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * Declared as the concrete NewMainModel, so the presenter step passes it through a raw cast.
     */
    public Provider<NewMainModel> modelProvider;
    public Provider<NewMainView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    public Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    public Provider<NewMainPresenter> presenterProvider;

    /**
     * Used directly, this skips the builder checks. A null view fails in initialize, while a null
     * appComponent only fails once a provider's get() calls it.
     */
    public DaggerNewMainComponent(com.jess.arms.di.component.AppComponent appComponent, NewMainView view) {
        initialize(appComponent, view);
    }

    /**
     * Starts an empty Builder; nothing is built until build() has confirmed both values.
     */
    public static NewMainActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Only sets fields and creates provider wrappers; the raw (Provider) cast at the end passes
     * the model provider to the presenter factory without a compile-time type check.
     */
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, NewMainView view) {

        // Each wrapper stores appComponent and consults it per get(), so no service is read while
        // initializing.
        repositoryManagerProvider = new RepositoryManagerProvider(appComponent);
        gsonProvider = new GsonProvider(appComponent);
        applicationProvider = new ApplicationProvider(appComponent);
        // The model is memoized per component. The first get() builds it from the three providers
        // assigned above, and every later call returns that instance. Those fields must already be
        // set, because the factory keeps the references passed to it.
        modelProvider = DoubleCheck.provider(NewMainModelFactory.create(repositoryManagerProvider, gsonProvider, applicationProvider));
        // Holds the given view unchanged; a null view is rejected here.
        this.view = InstanceFactory.create(view);
        // Only the presenter factory consumes these three, so their one ordering rule is to come
        // before that line.
        rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        imageLoaderProvider = new ImageLoaderProvider(appComponent);
        appManagerProvider = new AppManagerProvider(appComponent);
        // This must come after all six providers are assigned, or it would capture null fields.
        // Being memoized, it gives every inject on this component the same presenter, which holds
        // the same model.
        presenterProvider = DoubleCheck.provider(
                NewMainPresenterFactory.create((Provider) modelProvider, this.view, rxErrorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider));
    }

    /**
     * Returns its argument, a value that inject does not use.
     */
    private NewMainActivity injectNewMainActivity(NewMainActivity instance) {
        // The model and presenter are created lazily, on this first get(), not in initialize.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());// 为Activity,Fragment等注入Presenter
        return instance;
    }

    @Override
    public void inject(NewMainActivity activity) {
        // Every inject through this component, on any NewMainActivity, receives the one memoized
        // presenter.
        injectNewMainActivity(activity);
    }

    /**
     * Mutable and reusable: each build() creates a separate component with its own model and
     * presenter.
     */
    public static final class Builder implements NewMainActivityComponent.Builder {
        public NewMainView view;

        public com.jess.arms.di.component.AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder view(NewMainView view) {
            // NullPointerException is thrown right away for null, and calling again replaces the
            // stored view.
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            // Null is refused the same way, and build() uses the most recent value.
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public NewMainActivityComponent build() {
            // Either value left unset makes build throw IllegalStateException naming the missing
            // type. Null cannot arrive through the setters, which reject it on the spot.
            Preconditions.checkBuilderRequirement(view, NewMainView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // Both values are checked by now, so the unchecked constructor is only reached with
            // valid arguments on this path.
            return new DaggerNewMainComponent(appComponent, view);
        }
    }

    /**
     * None of these providers caches. Each get() asks the app component again, and a null answer
     * throws NullPointerException with the message shown.
     */
    public static class GsonProvider implements Provider<Gson> {
        /**
         * Final, so this provider always asks the component it was created with.
         */
        public final com.jess.arms.di.component.AppComponent component;

        public GsonProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            // A null component would throw NullPointerException at component.gson(), before
            // checkNotNull, so this message would not appear.
            return Preconditions.checkNotNull(component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Same forwarding pattern as GsonProvider, calling appManager() on each get().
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
     * Same pattern for rxErrorHandler(); only the presenter factory receives it.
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
     * Same pattern for application(); both the model factory and the presenter factory are given
     * this provider.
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
     * Same pattern, requesting imageLoader() every time; the presenter is its only consumer.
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
     * Same pattern for repositoryManager(); only the model factory uses it.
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
