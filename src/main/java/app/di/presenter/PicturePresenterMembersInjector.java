/*
 * Fills four framework fields, an error handler, the Application, an image loader and an app
 * manager, on an existing PicturePresenter from four stored Providers. injectMembers asks each
 * provider once and hands the result to a public static setter. PicturePresenterFactory calls
 * these same setters right after construction, so the two paths stay in step.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.PicturePresenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PicturePresenterMembersInjector implements MembersInjector<PicturePresenter> {
  /**
   * Stored as given; a null provider only fails later, inside injectMembers.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public PicturePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<PicturePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PicturePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Each call queries the providers again rather than caching values. If a provider throws, the
   * later fields are left unassigned. A null instance throws at the first setter, after the error
   * handler provider's get has run.
   */
  @Override
  public void injectMembers(PicturePresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static void injectMErrorHandler(
      PicturePresenter instance, RxErrorHandler errorHandler) {
    // A direct cross-package field write, so the presenter field has to remain public.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(
      PicturePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(
      PicturePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(
      PicturePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
