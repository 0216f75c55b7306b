/*
 * Sets four framework fields on a ModifyPasswordPresenter that already exists: an RxErrorHandler,
 * the Application, an ImageLoader and an AppManager. The four Providers are captured once at
 * construction. Each injectMembers call then asks every provider for a value and passes it to the
 * matching static setter. The setters are public and static, so code that already holds the values
 * can assign a field without an injector instance.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.ModifyPasswordPresenter;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.MembersInjector;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ModifyPasswordPresenterMembersInjector implements MembersInjector<ModifyPasswordPresenter> {
  /**
   * Stored without a null check, like the other three providers; a null provider fails with a
   * NullPointerException only when injectMembers calls get on it, not here.
   */
  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public ModifyPasswordPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<ModifyPasswordPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ModifyPasswordPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * The fields are set in a fixed order: error handler, application, image loader, app manager. If
   * a provider's get throws, the fields after it are not assigned. A null instance fails at the
   * first assignment, after the error handler provider has already been asked for a value.
   */
  @Override
  public void injectMembers(ModifyPasswordPresenter instance) {
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, appManagerProvider.get());
  }

  public static void injectMErrorHandler(
      ModifyPasswordPresenter instance, RxErrorHandler errorHandler) {
    // The presenter is in another package, so this direct write needs a public field there;
    // renaming it or narrowing its access breaks compilation.
    instance.mErrorHandler = errorHandler;
  }

  public static void injectMApplication(
      ModifyPasswordPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectMImageLoader(
      ModifyPasswordPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectMAppManager(
      ModifyPasswordPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
