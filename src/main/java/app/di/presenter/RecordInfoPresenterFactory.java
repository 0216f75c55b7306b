/*
 * Builds a RecordInfoPresenter in two stages each time get() is called. First the IRecordInfoModel
 * and OrderView go into the presenter constructor. Then the error handler, Application,
 * ImageLoader and AppManager are written into its fields through the static setters of
 * RecordInfoPresenterMembersInjector. The six providers are fixed when the factory is made and are
 * read only inside get(), so nothing is fetched until a presenter is requested.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.contract.OrderView;
import app.mvp.contract.IRecordInfoModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.presenter.RecordInfoPresenter;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordInfoPresenterFactory implements Factory<RecordInfoPresenter> {
  public final Provider<IRecordInfoModel> modelProvider;

  public final Provider<OrderView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RecordInfoPresenterFactory(
      Provider<IRecordInfoModel> modelProvider,
      Provider<OrderView> viewProvider,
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

  @Override
  public RecordInfoPresenter get() {
    // Each provider is asked exactly once per get(). Whether it returns a shared object or a new
    // one depends on that provider, not on this factory.
    RecordInfoPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Fields are set only after the constructor returns, so code in the presenter constructor
    // cannot rely on these four values from this factory. If any provider throws here, the
    // half-filled instance is dropped and the exception leaves get().
    RecordInfoPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    RecordInfoPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    RecordInfoPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    RecordInfoPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RecordInfoPresenterFactory create(
      Provider<IRecordInfoModel> modelProvider,
      Provider<OrderView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same result as calling the constructor directly; it only gives callers a static entry point.
    return new RecordInfoPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Runs the constructor only and leaves the four injected fields untouched; use get() when they
   * must be set.
   */
  public static RecordInfoPresenter newInstance(IRecordInfoModel model, OrderView rootView) {
    return new RecordInfoPresenter(model, rootView);
  }
}
