/*
 * Supplies four framework fields, an RxErrorHandler, the Application, an ImageLoader and an
 * AppManager, to a NotCarInsurancePresenter that has already been built. The providers are fixed
 * at construction. Each injectMembers call pulls one value from each provider and passes it to a
 * public static setter. NotCarInsurancePresenterFactory uses the same setters after construction,
 * so both paths write the same fields.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.NotCarInsurancePresenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotCarInsurancePresenterMembersInjector
    implements MembersInjector<NotCarInsurancePresenter> {
  /**
   * Accepted without a null check; a null provider throws only when injectMembers first calls get
   * on it.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public NotCarInsurancePresenterMembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<NotCarInsurancePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NotCarInsurancePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Fresh values are requested from each provider on every call, in a fixed order. A throw partway
   * leaves the fields after it unassigned. A null instance fails at the first setter, after the
   * error handler provider has been queried.
   */
  @Override
  public void injectMembers(NotCarInsurancePresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static void injectMErrorHandler(
      NotCarInsurancePresenter instance, RxErrorHandler errorHandler) {
    // Because this class is in another package, the presenter field must be public for this write
    // to compile.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(
      NotCarInsurancePresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(
      NotCarInsurancePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(
      NotCarInsurancePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
