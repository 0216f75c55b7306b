/*
 * Builds a new NewMainPresenter on each get. It asks the model and view providers for values and
 * passes them to the constructor. It then fills four fields through the static setters of
 * NewMainPresenterMembersInjector, so the factory and the members injector share one assignment
 * path. The create method only forwards to the public constructor. newInstance builds a presenter
 * from values already in hand, with no providers.
 */
package app.di.presenter;

import android.app.Application;

import com.car.videoclaim.mvp.presenter.NewMainPresenter;

import app.mvp.contract.INewMainModel;
import app.mvp.contract.NewMainView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewMainPresenterFactory implements Factory<NewMainPresenter> {
  /**
   * Only read inside get, so a null provider is not noticed until the first get call.
   */
  public final Provider<INewMainModel> modelProvider;

  public final Provider<NewMainView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public NewMainPresenterFactory(Provider<INewMainModel> modelProvider,
      Provider<NewMainView> viewProvider,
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
   * The constructor runs before any of the four fields is set, so code inside it cannot rely on
   * them. Each call asks all six providers once, model first and app manager last. If any of them
   * throws, no presenter is returned.
   */
  @Override
  public NewMainPresenter get() {
    NewMainPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    NewMainPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    NewMainPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    NewMainPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    NewMainPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static NewMainPresenterFactory create(Provider<INewMainModel> modelProvider,
      Provider<NewMainView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new NewMainPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Does no field injection; the four framework fields are given to the result only by get or by a
   * members injector.
   */
  public static NewMainPresenter newInstance(INewMainModel model, NewMainView view) {
    return new NewMainPresenter(model, view);
  }
}
