/*
 * Creates HomePresenter objects for the injection framework from six stored providers. On each
 * get() the IHomeModel and ReportListView providers feed the presenter's constructor through
 * newInstance. The other four providers feed the static field setters in
 * HomePresenterMembersInjector, which run only after the constructor returns.
 */
package app.di.presenter;

import android.app.Application;

import javax.inject.Provider;

import app.mvp.contract.IHomeModel;
import app.mvp.contract.ReportListView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.car.videoclaim.mvp.presenter.HomePresenter;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds HomePresenter from a IHomeModel and a ReportListView through its constructor, then
 * sets its four framework fields.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {
  public final Provider<IHomeModel> modelProvider;

  public final Provider<ReportListView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public HomePresenterFactory(Provider<IHomeModel> modelProvider,
      Provider<ReportListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public HomePresenter get() {
    // A new presenter is made on every call because newInstance always uses new; whether model and
    // view are shared between calls depends only on what their providers return.
    HomePresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // The assignment order matches HomePresenterMembersInjector.injectMembers, so presenters built
    // here and ones injected later end with the same four fields set.
    HomePresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    HomePresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static HomePresenterFactory create(Provider<IHomeModel> modelProvider,
      Provider<ReportListView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds the presenter without providers or field assignment, so a caller using it alone gets a
   * presenter whose four framework fields have not been set by this factory.
   */
  public static HomePresenter newInstance(IHomeModel model, ReportListView service) {
    return new HomePresenter(model, service);
  }
}
