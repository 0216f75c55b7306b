/*
 * Produces LoginPresenter objects from six providers kept in final fields. get() asks the
 * ILoginModel and LoginView providers for the constructor arguments and builds the presenter via
 * newInstance. It then asks the remaining four providers for values and writes them into the
 * presenter using LoginPresenterMembersInjector's static setters.
 */
package app.di.presenter;

import android.app.Application;

import javax.inject.Provider;

import app.mvp.contract.ILoginModel;
import app.mvp.contract.LoginView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.car.videoclaim.mvp.presenter.LoginPresenter;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds LoginPresenter by passing a ILoginModel and a LoginView to its constructor, then
 * assigning four fields.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  public final Provider<ILoginModel> modelProvider;

  /**
   * Its value is passed as the second constructor argument, named service in newInstance.
   */
  public final Provider<LoginView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(Provider<ILoginModel> modelProvider,
      Provider<LoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public LoginPresenter get() {
    // The constructor finishes before any of the four field writes below, so it cannot rely on
    // this factory having set them.
    LoginPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // There are no null checks: a provider returning null leaves that presenter field null, and a
    // provider that throws aborts get() with the presenter partly filled and not returned.
    LoginPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * A static shortcut for the constructor, with the same argument order.
   */
  public static LoginPresenterFactory create(Provider<ILoginModel> modelProvider,
      Provider<LoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  public static LoginPresenter newInstance(ILoginModel model, LoginView service) {
    return new LoginPresenter(model, service);
  }
}
