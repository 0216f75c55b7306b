/*
 * Assembles what NotCarInsuranceFragment needs and injects its presenter. Builder gathers the view
 * and the app component and refuses to build until both are present. The constructor then runs
 * initialize, which turns each app-component method into a Provider, memoizes a model made from
 * three of them, and memoizes a presenter made from that model, the view and four more providers.
 * Afterwards, inject only reads the memoized presenter and sets it on the fragment. The provider
 * fields are the component's whole state and are fixed after initialize.
 */
package app.di.component;

import android.app.Application;

import app.mvp.contract.NotCarInsuranceView;
import app.mvp.injection.NotCarInsuranceModelFactory;
import app.di.presenter.NotCarInsurancePresenterFactory;
import com.car.videoclaim.mvp.model.NotCarInsuranceModel;
import com.car.videoclaim.mvp.presenter.NotCarInsurancePresenter;
import com.car.videoclaim.mvp.ui.fragment.NotCarInsuranceFragment;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each instance owns exactly one model and one presenter. A separate component, built for example
 * per screen, gets its own pair.
 */
public final class DaggerNotCarInsuranceComponent implements NotCarInsuranceFragmentComponent {

    /**
     * These are public and mutable, but changing one after initialize does not reach the memoized
     * model or presenter providers. They received the references held at that moment.
     */
    public Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<NotCarInsuranceModel> modelProvider;
    /**
     * This is the builder's view wrapped as a constant, so its get() returns that exact object
     * every time.
     */
    public Provider<NotCarInsuranceView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<com.jess.arms.http.imageloader.ImageLoader> imageLoaderProvider;
    public Provider<com.jess.arms.integration.AppManager> appManagerProvider;
    public Provider<NotCarInsurancePresenter> presenterProvider;

    /**
     * Used directly, this skips the builder checks. A null view fails in initialize, while a null
     * appComponent stays unnoticed until some provider's get() calls it.
     */
    public DaggerNotCarInsuranceComponent(com.jess.arms.di.component.AppComponent appComponent, NotCarInsuranceView view) {
        initialize(appComponent, view);
    }

    /**
     * A new Builder per call, so values set by one caller never leak to another.
     */
    public static NotCarInsuranceFragmentComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Called only from the constructor, and it only builds Provider objects. The app-component
     * wrappers merely record appComponent, so nothing is fetched from it here.
     */
    private void initialize(final com.jess.arms.di.component.AppComponent appComponent, NotCarInsuranceView view) {

        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider =
                new GsonProvider(appComponent);
        this.applicationProvider =
                new ApplicationProvider(appComponent);
        // The model is memoized per component. The first get() builds it from the three providers
        // assigned above, and every later call returns that instance. The fields must be set
        // before this point, because the factory holds on to the references it is given.
        this.modelProvider =
                DoubleCheck.provider(
                        NotCarInsuranceModelFactory.create(
                                this.repositoryManagerProvider,
                                this.gsonProvider,
                                this.applicationProvider));
        // Keeps the view as a fixed instance; a null view is rejected here.
        this.view =
                InstanceFactory.create(view);
        this.rxErrorHandlerProvider =
                new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider =
                new ImageLoaderProvider(appComponent);
        this.appManagerProvider =
                new AppManagerProvider(appComponent);
        // This must be assigned after the six providers it takes, or it would capture null fields.
        // Being memoized, it hands every fragment injected through this component, a recreated one
        // included, the same presenter backed by the same model.
        this.presenterProvider =
                DoubleCheck.provider(
                        NotCarInsurancePresenterFactory.create(
                                (Provider) this.modelProvider,
                                this.view,
                                this.rxErrorHandlerProvider,
                                this.applicationProvider,
                                this.imageLoaderProvider,
                                this.appManagerProvider));
    }

    /**
     * Sets the fragment's mPresenter through the base-fragment injector. Repeated calls set the
     * same memoized presenter again rather than building another.
     */
    private NotCarInsuranceFragment injectNotCarInsuranceFragment(NotCarInsuranceFragment instance) {
        // Nothing exists before this first get(), which builds the model and then the presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());// 为Activity,Fragment等注入Presenter
        // The fragment comes back for chaining, but inject discards it.
        return instance;
    }

    @Override
    public void inject(NotCarInsuranceFragment fragment) {
        injectNotCarInsuranceFragment(fragment);
    }

    /**
     * Holds the two required inputs. The setters can run in either order, and calling one twice
     * keeps only the latest value.
     */
    public static final class Builder implements NotCarInsuranceFragmentComponent.Builder {
        /**
         * Being public, these can be assigned directly, bypassing the setters' null checks. build
         * still treats a null here as unset and throws.
         */
        public NotCarInsuranceView view;

        public com.jess.arms.di.component.AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder view(NotCarInsuranceView view) {
            // Rejects null immediately with NullPointerException, so the error surfaces at the
            // caller rather than on a later get().
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public NotCarInsuranceFragmentComponent build() {
            // A value left unset makes build throw IllegalStateException naming the missing type.
            // The setters reject null when it is passed, so unset is the only failing case here.
            Preconditions.checkBuilderRequirement(view, NotCarInsuranceView.class);
            Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            // Every build call makes a separate component. Building twice from one Builder
            // therefore gives two models and two presenters sharing one view.
            return new DaggerNotCarInsuranceComponent(appComponent, view);
        }
    }

    /**
     * These providers store only the app component and cache nothing. Each get() asks it again,
     * and a null answer throws NullPointerException with the message shown.
     */
    public static class GsonProvider implements Provider<Gson> {
        /**
         * This is final, so each provider stays bound for good to the app component it was given.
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
     * One instance of this provider is passed to both the model factory and the presenter factory.
     * Each asks the app component for the Application at its own get().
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
