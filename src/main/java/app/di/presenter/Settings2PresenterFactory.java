/*
 * Supplies Settings2Presenter instances to the injection framework. get() reads the
 * ISettings2Model and Settings2View providers and constructs the presenter through newInstance. It
 * then reads the four remaining providers and stores their values via
 * Settings2PresenterMembersInjector's static setters, so a returned presenter has passed through
 * both steps in that order.
 */
package app.di.presenter;

import android.app.Application;

import javax.inject.Provider;

import app.mvp.contract.ISettings2Model;
import app.mvp.contract.Settings2View;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.car.videoclaim.mvp.presenter.Settings2Presenter;
import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Gives Settings2Presenter a ISettings2Model and a Settings2View through its constructor and
 * its other four dependencies through fields.
 */
public final class Settings2PresenterFactory implements Factory<Settings2Presenter> {
  /**
   * Read first on every get(), since Java evaluates constructor arguments left to right.
   */
  public final Provider<ISettings2Model> modelProvider;

  public final Provider<Settings2View> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public Settings2PresenterFactory(Provider<ISettings2Model> modelProvider,
      Provider<Settings2View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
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
  public Settings2Presenter get() {
    // A new presenter is made per call, and the constructor runs before this factory sets any of
    // the four fields.
    Settings2Presenter instance = newInstance(modelProvider.get(), viewProvider.get());
    // Values go in unchecked, so a provider returning null yields a presenter with that field
    // null.
    Settings2PresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    Settings2PresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    Settings2PresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    Settings2PresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * The static counterpart of the constructor, with the same argument order.
   */
  public static Settings2PresenterFactory create(Provider<ISettings2Model> modelProvider,
      Provider<Settings2View> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new Settings2PresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Lets callers construct the presenter from ready objects; the four fields are then not set by
   * this factory.
   */
  public static Settings2Presenter newInstance(ISettings2Model model,
      Settings2View service) {
    return new Settings2Presenter(model, service);
  }
}
