/*
 * Builds and wires the objects a SearchActivity needs, ending in its SearchPresenter. The Builder
 * collects a ReportView and the app-wide AppComponent, and build() constructs the component, whose
 * initialize step creates one provider per dependency. Small nested adapters forward shared
 * objects (repository manager, Gson, application, error handler, image loader, app manager) from
 * the AppComponent, and the view is wrapped as a fixed instance. The model and presenter providers
 * are memoized, so one component instance keeps handing the activity the same SearchModel and
 * SearchPresenter through inject.
 */
package app.di.component;

import android.app.Application;

import app.mvp.contract.ReportView;
import app.mvp.injection.SearchModelFactory;
import app.di.presenter.SearchPresenterFactory;
import com.google.gson.Gson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.car.videoclaim.mvp.model.SearchModel;
import com.car.videoclaim.mvp.presenter.SearchPresenter;
import com.car.videoclaim.mvp.ui.activity.SearchActivity;
import com.jess.arms.base.BaseActivity_MembersInjector;

import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerSearchComponent implements SearchActivityComponent {

    public Provider<IRepositoryManager> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    /**
     * DoubleCheck-memoized: get() creates the SearchModel once per component and then returns that
     * same instance.
     */
    public Provider<SearchModel> searchModelProvider;
    public Provider<ReportView> searchView;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<ImageLoader> imageLoaderProvider;
    public Provider<AppManager> appManagerProvider;
    /**
     * Built on its first get() from the model, view and four app-wide providers assigned in
     * initialize.
     */
    public Provider<SearchPresenter> searchPresenterProvider;


    /**
     * Calling this constructor directly skips the Builder's null checks on both arguments.
     */
    public DaggerSearchComponent(com.jess.arms.di.component.AppComponent appComponent, ReportView view) {
        initialize(appComponent, view);
    }

    public static SearchActivityComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each factory captures the provider fields as they are at the moment of
     * the call, so every provider a factory uses must be assigned before it; moving an assignment
     * below its use would pass null.
     */
    private void initialize(com.jess.arms.di.component.AppComponent appComponent, ReportView view) {
        this.repositoryManagerProvider =
                new RepositoryManagerProvider(appComponent);
        this.gsonProvider = new GsonProvider(appComponent);
        this.applicationProvider = new ApplicationProvider(appComponent);
        // Without DoubleCheck each get() would call the factory again and yield a fresh model.
        this.searchModelProvider = dagger.internal.DoubleCheck.provider(
                SearchModelFactory.create(
                        repositoryManagerProvider, gsonProvider, applicationProvider));
        // The view stays fixed for the component's lifetime, so its provider always returns this
        // one instance.
        this.searchView = dagger.internal.InstanceFactory.create(view);
        // Like the three above, these providers do no caching; each get() asks the AppComponent
        // again.
        this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponent);
        this.imageLoaderProvider = new ImageLoaderProvider(appComponent);
        this.appManagerProvider = new AppManagerProvider(appComponent);
        // Memoized like the model, so repeated inject calls on one component hand out the same
        // presenter.
        this.searchPresenterProvider = dagger.internal.DoubleCheck.provider(
                SearchPresenterFactory.create(
                        (Provider) searchModelProvider,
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
     * The first call triggers creation of the model and presenter; later calls reuse them. The
     * presenter is set on the activity through BaseActivity_MembersInjector.
     */
    private SearchActivity injectSearchActivity(SearchActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, searchPresenterProvider.get());
        return instance;
    }

    /**
     * Setters may come in any order and each rejects null at once with a NullPointerException;
     * build() then checks that both were set.
     */
    public static final class Builder implements SearchActivityComponent.Builder {
        public ReportView view;

        public com.jess.arms.di.component.AppComponent appComponent;

        public Builder() {
        }

        @Override
        public Builder view(ReportView view) {
            this.view = dagger.internal.Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(com.jess.arms.di.component.AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public SearchActivityComponent build() {
            // Throws IllegalStateException naming the missing type if a setter was never called;
            // for example builder().view(v).build() fails on the AppComponent check.
            dagger.internal.Preconditions.checkBuilderRequirement(view, ReportView.class);
            dagger.internal.Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.di.component.AppComponent.class);
            return new DaggerSearchComponent(appComponent, view);
        }
    }

    /**
     * Each nested provider keeps the AppComponent and forwards get() to one accessor; a null
     * result makes checkNotNull throw a NullPointerException with the message shown rather than
     * pass null on.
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
