/*
 * Builds the dependency graph for NotCarInsurance2Fragment and hands the fragment its presenter. A
 * caller supplies the view and the app component through Builder, and build checks that both were
 * set before the constructor runs initialize. initialize wraps each app-component lookup in a
 * Provider, then memoizes a model built from three of them and a presenter built from the model,
 * the view and four more. After that, inject is the only entry point: it pulls the presenter from
 * the memoized provider and sets it on the fragment. All state lives in the provider fields, which
 * stay fixed once initialize returns.
 */
package app.di.component;

import android.app.Application;

import app.mvp.contract.NotCarInsurance2View;
import app.mvp.injection.NotCarInsurance2ModelFactory;
import app.di.presenter.NotCarInsurance2PresenterFactory;
import com.car.videoclaim.mvp.model.NotCarInsurance2Model;
import com.car.videoclaim.mvp.presenter.NotCarInsurance2Presenter;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsurance2Fragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Implements the fragment component contract. One instance owns one model and one presenter, so a
 * new component built for a new screen starts with fresh ones.
 */
public final class DaggerNotCarInsurance2Component implements NotCarInsurance2FragmentComponent {

    /**
     * The fields are public and not final, but reassigning one after initialize does not affect
     * the model or presenter providers. Those were handed the references the fields held at that
     * moment.
     */
    public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<NotCarInsurance2Model> modelProvider;
    /**
     * Holds the fixed view passed to the builder, not a lookup, so its get() always returns that
     * same object.
     */
    public Provider<NotCarInsurance2View> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    public Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    public Provider<NotCarInsurance2Presenter> presenterProvider;

    /**
     * Calling this directly skips the builder checks. A null view fails in initialize, but a null
     * appComponent is only noticed when a provider's get() first uses it.
     */
    public DaggerNotCarInsurance2Component(com.jess.arms.di.component.AppComponent appComponent, NotCarInsurance2View view) {
        initialize(appComponent, view);
    }

    /**
     * Returns a fresh Builder on each call, so two callers never share the view or app component
     * they set.
     */
    public static NotCarInsurance2FragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Runs once, from the constructor, and only creates Provider objects. The six app-component
     * wrappers just store appComponent, so none of its methods runs here.
     */
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, NotCarInsurance2View view) {

        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        // The model is memoized per component. The first get() builds it from the three providers
        // assigned above, and later calls return that same instance. The three fields must be set
        // before this point, because the factory keeps the references it receives.
        this.modelProvider =
                DoubleCheck.provider(
                        NotCarInsurance2ModelFactory.create(
                                this.repositoryManagerProvider,
                                this.gsonProvider,
                                this.applicationProvider));
        // Wraps the given view as a fixed instance; a null view is rejected here.
        this.view =
                InstanceFactory.create(view);
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // This must stay after all six providers are assigned, or it would capture null fields.
        // Because it is memoized, every fragment injected through this component, including a
        // recreated one, gets the same presenter and, through it, the same model.
        this.presenterProvider =
                DoubleCheck.provider(
                        NotCarInsurance2PresenterFactory.create(
                                (Provider) this.modelProvider,
                                this.view,
                                this.rxErrorHandlerProvider,
                                this.applicationProvider,
                                this.imageLoaderProvider,
                                this.appManagerProvider));
    }

    /**
     * Does the real work for inject by setting the fragment's mPresenter through the base-fragment
     * injector. Calling it twice sets the same memoized presenter again, not a new one.
     */
    private NotCarInsurance2Fragment injectNotCarInsurance2Fragment(NotCarInsurance2Fragment instance) {
        // The model and presenter are only built here, on the first get(). initialize creates
        // neither.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());// 为Activity,Fragment等注入Presenter
        // Returns the fragment for chaining, though inject ignores the value.
        return instance;
    }

    @Override
    public void inject(NotCarInsurance2Fragment fragment) {
        injectNotCarInsurance2Fragment(fragment);
    }

    /**
     * Collects the two required inputs. The setters may be called in any order, and a second call
     * to either overwrites the first value.
     */
    public static final class Builder implements NotCarInsurance2FragmentComponent.Builder {
        /**
         * These fields are public, so they can be assigned without the setters' null checks. A
         * null left in either is then treated as unset by build.
         */
        public NotCarInsurance2View view;

        public com.jess.arms.di.component.AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder view(NotCarInsurance2View view) {
            // Throws NullPointerException at once on null, so the failure points at the caller
            // rather than at a later get().
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public NotCarInsurance2FragmentComponent build() {
            // If either value was never set, build throws IllegalStateException naming the missing
            // type. Null cannot get this far, since the setters reject it when it is passed.
            Preconditions.checkBuilderRequirement(view, NotCarInsurance2View.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // Each build call creates a separate component, so calling build twice on one Builder
            // yields two models and two presenters for the same view.
            return new DaggerNotCarInsurance2Component(appComponent, view);
        }
    }

    /**
     * This and the providers below store only the app component. Each get() asks it again with no
     * caching, and a null answer throws NullPointerException with the message shown.
     */
    public static class GsonProvider implements Provider<Gson> {
        /**
         * This is final, so a provider stays tied to the app component it was created with for its
         * whole life.
         */
        public final com.jess.arms.di.component.AppComponent component;

        public GsonProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<com.jess.arms.integration.AppManager> {
        public final com.jess.arms.di.component.AppComponent component;

        public AppManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.AppManager get() {
            return Preconditions.checkNotNull(
                    component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final com.jess.arms.di.component.AppComponent component;

        public RxErrorHandlerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * A single instance of this provider feeds both the model factory and the presenter factory.
     * Each one asks the app component for the Application when it calls get().
     */
    public static class ApplicationProvider implements Provider<Application> {
        public final com.jess.arms.di.component.AppComponent component;

        public ApplicationProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<com.jess.arms.http.imageloader.ImageLoader> {
        public final com.jess.arms.di.component.AppComponent component;

        public ImageLoaderProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.http.imageloader.ImageLoader get() {
            return Preconditions.checkNotNull(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<com.jess.arms.integration.IRepositoryManager> {
        public final com.jess.arms.di.component.AppComponent component;

        public RepositoryManagerProvider(com.jess.arms.di.component.AppComponent component) {
            this.component = component;
        }

        @Override
        public com.jess.arms.integration.IRepositoryManager get() {
            return Preconditions.checkNotNull(
                    component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
