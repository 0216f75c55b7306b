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

public final class NotCarInsuranceComponent implements NotCarInsuranceComponent2 {

    public Provider<b.l.a.c.i_2> repositoryManagerProvider;
    public Provider<Gson> gsonProvider;
    public Provider<Application> applicationProvider;
    public Provider<NotCarInsuranceModel> modelProvider;
    public Provider<NotCarInsuranceView> view;
    public Provider<RxErrorHandler> rxErrorHandlerProvider;
    public Provider<b.l.a.b.e.c_2> imageLoaderProvider;
    public Provider<b.l.a.c.f_2> appManagerProvider;
    public Provider<NotCarInsurancePresenter> presenterProvider;

    /**
     * Used directly, this skips the builder checks. A null view fails in initialize, while a null
     * appComponent stays unnoticed until some provider's get() calls it.
     */
    public NotCarInsuranceComponent(b.l.a.a.a.a_2 appComponent, NotCarInsuranceView view) {
        initialize(appComponent, view);
    }

    public static NotCarInsuranceComponent2.Builder builder() {
        return new Builder();
    }

    private void initialize(final b.l.a.a.a.a_2 appComponent, NotCarInsuranceView view) {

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
                                this.modelProvider,
                                this.view,
                                this.rxErrorHandlerProvider,
                                this.applicationProvider,
                                this.imageLoaderProvider,
                                this.appManagerProvider));
    }

    private NotCarInsuranceFragment injectNotCarInsuranceFragment(NotCarInsuranceFragment instance) {
        // Nothing exists before this first get(), which builds the model and then the presenter.
        BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());// 为Activity,Fragment等注入Presenter
        return instance;
    }

    @Override
    public void inject(NotCarInsuranceFragment fragment) {
        injectNotCarInsuranceFragment(fragment);
    }

    public static final class Builder implements NotCarInsuranceComponent2.Builder {
        public NotCarInsuranceView view;

        public b.l.a.a.a.a_2 appComponent;

        public Builder() {
        }

        @Override
        public Builder view(NotCarInsuranceView view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Builder appComponent(b.l.a.a.a.a_2 appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        @Override
        public NotCarInsuranceComponent2 build() {
            // A value left unset makes build throw IllegalStateException naming the missing type.
            // The setters reject null when it is passed, so unset is the only failing case here.
            Preconditions.checkBuilderRequirement(view, NotCarInsuranceView.class);
            Preconditions.checkBuilderRequirement(appComponent, b.l.a.a.a.a_2.class);
            return new NotCarInsuranceComponent(appComponent, view);
        }
    }

    /**
     * These providers store only the app component and cache nothing. Each get() asks it again,
     * and a null answer throws NullPointerException with the message shown.
     */
    public static class GsonProvider implements Provider<Gson> {
        public final b.l.a.a.a.a_2 component;

        public GsonProvider(b.l.a.a.a.a_2 component) {
            this.component = component;
        }

        @Override
        public Gson get() {
            return Preconditions.checkNotNull(
                    component.gson(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class AppManagerProvider implements Provider<b.l.a.c.f_2> {
        public final b.l.a.a.a.a_2 component;

        public AppManagerProvider(b.l.a.a.a.a_2 component) {
            this.component = component;
        }

        @Override
        public b.l.a.c.f_2 get() {
            return Preconditions.checkNotNull(
                    component.appManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
        public final b.l.a.a.a.a_2 component;

        public RxErrorHandlerProvider(b.l.a.a.a.a_2 component) {
            this.component = component;
        }

        @Override
        public RxErrorHandler get() {
            return Preconditions.checkNotNull(
                    component.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ApplicationProvider implements Provider<Application> {
        public final b.l.a.a.a.a_2 component;

        public ApplicationProvider(b.l.a.a.a.a_2 component) {
            this.component = component;
        }

        @Override
        public Application get() {
            return Preconditions.checkNotNull(
                    component.application(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class ImageLoaderProvider implements Provider<b.l.a.b.e.c_2> {
        public final b.l.a.a.a.a_2 component;

        public ImageLoaderProvider(b.l.a.a.a.a_2 component) {
            this.component = component;
        }

        @Override
        public b.l.a.b.e.c_2 get() {
            return Preconditions.checkNotNull(
                    component.imageLoader(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class RepositoryManagerProvider implements Provider<b.l.a.c.i_2> {
        public final b.l.a.a.a.a_2 component;

        public RepositoryManagerProvider(b.l.a.a.a.a_2 component) {
            this.component = component;
        }

        @Override
        public b.l.a.c.i_2 get() {
            return Preconditions.checkNotNull(
                    component.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
