/*
 * Assigns four framework fields on a NewMainPresenter from stored Providers: an error handler, the
 * Application, an image loader and an app manager. injectMembers pulls one value from each
 * provider and routes it through a public static setter. NewMainPresenterFactory calls those same
 * setters right after it constructs a presenter, so both paths set identical fields.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.NewMainPresenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewMainPresenterMembersInjector implements MembersInjector<NewMainPresenter> {
  /**
   * Kept as given; a null provider only shows up as a NullPointerException inside injectMembers.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public NewMainPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NewMainPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewMainPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Every call fetches fresh values from the providers rather than caching them. Order matters on
   * failure: a throw from one provider leaves the fields after it unassigned. A null instance
   * throws at the first setter, after the error handler provider's get has already run.
   */
  @Override
  public void injectMembers(NewMainPresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static void injectMErrorHandler(
      NewMainPresenter instance, RxErrorHandler errorHandler) {
    // A plain field write from another package, which requires the presenter field to be public.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(
      NewMainPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(
      NewMainPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(
      NewMainPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
