package app.di.component;

import android.app.Application;

import app.mvp.contract.ReportView;
import app.mvp.injection.SearchModelFactory;
import app.di.presenter.SearchPresenterFactory;
import com.google.gson.Gson;
import b.l.a.b.e.c_2;
import b.l.a.c.f_2;
import b.l.a.c.i_2;
import com.car.videoclaim.mvp.model.SearchModel;
import com.car.videoclaim.mvp.presenter.SearchPresenter;
import com.car.videoclaim.mvp.ui.activity.SearchActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires SearchActivity's dependencies. The view comes from the builder, the presenter is built
 * from the model, and everything else comes from the app component.
 */
public final class DaggerSearchComponent implements SearchActivityComponent {

    public Provider<i_2> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<SearchModel> searchModelProvider;
    public Provider<ReportView> searchView;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<c_2> imageLoaderProvider;
    public Provider<f_2> appManagerProvider;
    public Provider<SearchPresenter> searchPresenterProvider;


    /**
     * This constructor does no null checks. Create instances through builder() so that build()
     * checks both arguments first.
     */
    public DaggerSearchComponent(b.l.a.a.a.a_2 appComponent, ReportView view) {
        initialize(appComponent, view);
    }

    public static SearchActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters because each field is read when it is passed on. The model and view providers
     * must be assigned before the presenter factory call, or that call receives null.
     */
    private void initialize(b.l.a.a.a.a_2 appComponent, ReportView view) {
        // These wrappers only hold the app component. They ask it for the object on every get()
        // call, not at this point.
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        this.searchModelProvider = dagger.internal.DoubleCheck.provider(
                SearchModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));
        this.searchView = dagger.internal.InstanceFactory.create(view);
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // The six providers are passed positionally, so this order must match
        // SearchPresenterFactory.create.
        this.searchPresenterProvider = dagger.internal.DoubleCheck.provider(
                SearchPresenterFactory.create(
                        searchModelProvider,
                        searchView,
                        rxErrorHandlerProvider,
                        applicationProvider,
                        imageLoaderProvider,
                        appManagerProvider));
    }

    @Override
    public void inject(SearchActivity activity) {
        injectSearchActivity(activity);
    }

    /**
     * Only the presenter is injected. The returned instance is the one passed in, and inject
     * ignores it.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
        return instance;
    }

    /**
     * Both setters must be called before build(). They can be called in either order, and a repeat
     * call replaces the earlier value.
     */
    public static final class Builder implements SearchActivityComponent.Builder {
        public ReportView view;

        public b.l.a.a.a.a_2 appComponent;

        public Builder() {
        }

        @Override
        public Builder view(ReportView view) {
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
        public SearchActivityComponent build() {
            // Each check is given the type it guards, so a missing view and a missing app
            // component are reported separately.
            dagger.internal.Preconditions.checkBuilderRequirement(view, ReportView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, b.l.a.a.a.a_2.class);
            return new DaggerSearchComponent(appComponent, view);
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
