/*
 * Creates ModifyPasswordPresenter objects for the injection framework. The factory holds six
 * providers. get() first resolves the IModifyPasswordModel and ModifyPasswordView to run the
 * constructor via newInstance. Only afterwards does it resolve the error handler, application,
 * image loader and app manager, writing each through a static setter of
 * ModifyPasswordPresenterMembersInjector. The presenter is returned only once all four writes
 * succeed.
 */
package app.di.presenter;

import android.app.Application;

import javax.inject.Provider;

import app.mvp.contract.IModifyPasswordModel;
import app.mvp.contract.ModifyPasswordView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.car.videoclaim.mvp.presenter.ModifyPasswordPresenter;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds ModifyPasswordPresenter by passing a IModifyPasswordModel and a ModifyPasswordView to
 * its constructor. It then assigns the presenter's four remaining dependencies as fields.
 */
public final class ModifyPasswordPresenterFactory implements Factory<ModifyPasswordPresenter> {
  public final Provider<IModifyPasswordModel> modelProvider;

  /**
   * Supplies the view, which newInstance receives under the parameter name service.
   */
  public final Provider<ModifyPasswordView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public ModifyPasswordPresenterFactory(Provider<IModifyPasswordModel> modelProvider,
      Provider<ModifyPasswordView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public ModifyPasswordPresenter get() {
    // newInstance always calls new, so two get() calls never return the same presenter, even if
    // the providers return shared model or view objects.
    ModifyPasswordPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // There are no null checks here; if any of these providers throws, get() fails and the
    // half-filled presenter is dropped.
    ModifyPasswordPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    ModifyPasswordPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    ModifyPasswordPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    ModifyPasswordPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static ModifyPasswordPresenterFactory create(
      Provider<IModifyPasswordModel> modelProvider,
      Provider<ModifyPasswordView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ModifyPasswordPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Builds from already resolved objects with no field assignment, leaving the four framework
   * fields as the constructor left them.
   */
  public static ModifyPasswordPresenter newInstance(IModifyPasswordModel model,
      ModifyPasswordView service) {
    return new ModifyPasswordPresenter(model, service);
  }
}
