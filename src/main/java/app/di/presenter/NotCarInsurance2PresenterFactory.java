/*
 * Builds a new NotCarInsurance2Presenter on each get. It first constructs the presenter from a
 * model and a view taken from providers. It then fills four fields through the static setters of
 * NotCarInsurance2PresenterMembersInjector, so any change to those fields' names has to be
 * reflected in the setters both classes share. The create method only forwards its six providers
 * to the public constructor. newInstance constructs from values already in hand and sets no
 * fields.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.NotCarInsurance2Presenter;

import app.mvp.contract.INotCarInsurance2Model;
import app.mvp.contract.NotCarInsurance2View;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NotCarInsurance2PresenterFactory implements Factory<NotCarInsurance2Presenter> {
  /**
   * The six providers are kept without checks; a null one only fails, as a NullPointerException,
   * inside get.
   */
  public final Provider<INotCarInsurance2Model> modelProvider;

  public final Provider<NotCarInsurance2View> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public NotCarInsurance2PresenterFactory(Provider<INotCarInsurance2Model> modelProvider,
      Provider<NotCarInsurance2View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call asks the model and view providers first, because the constructor needs both values.
   * The four fields can only be written once the object exists, so the constructor never sees them
   * set.
   */
  @Override
  public NotCarInsurance2Presenter get() {
    NotCarInsurance2Presenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // From here on a throw from any provider ends the call, and the half-filled presenter is
    // dropped and never returned.
    NotCarInsurance2PresenterMembersInjector.injectMErrorHandler(
        instance, errorHandlerProvider.get());
    NotCarInsurance2PresenterMembersInjector.injectMApplication(
        instance, applicationProvider.get());
    NotCarInsurance2PresenterMembersInjector.injectMImageLoader(
        instance, imageLoaderProvider.get());
    NotCarInsurance2PresenterMembersInjector.injectMAppManager(
        instance, appManagerProvider.get());
    return instance;
  }

  public static NotCarInsurance2PresenterFactory create(
      Provider<INotCarInsurance2Model> modelProvider,
      Provider<NotCarInsurance2View> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NotCarInsurance2PresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Bypasses injection; a caller using this alone gets a presenter without the four framework
   * fields supplied by this code.
   */
  public static NotCarInsurance2Presenter newInstance(INotCarInsurance2Model model,
      NotCarInsurance2View view) {
    return new NotCarInsurance2Presenter(model, view);
  }
}
