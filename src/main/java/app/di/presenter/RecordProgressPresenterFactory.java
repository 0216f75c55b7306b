/*
 * Creates RecordProgressPresenter objects on demand. An IRecordProgressModel and a
 * ReportChangeView are passed through the constructor, and four more dependencies are assigned to
 * fields afterward using the static setters of RecordProgressPresenterMembersInjector. Nothing is
 * cached: every get() call produces a separate presenter and queries all six providers again.
 */
package app.di.presenter;

import android.app.Application;

import app.mvp.contract.IRecordProgressModel;
import app.mvp.contract.ReportChangeView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.presenter.RecordProgressPresenter;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordProgressPresenterFactory implements Factory<RecordProgressPresenter> {
  public final Provider<IRecordProgressModel> modelProvider;

  public final Provider<ReportChangeView> viewProvider;

  public final Provider<RxErrorHandler> errorHandlerProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<ImageLoader> imageLoaderProvider;

  public final Provider<AppManager> appManagerProvider;

  public RecordProgressPresenterFactory(
      Provider<IRecordProgressModel> modelProvider,
      Provider<ReportChangeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Providers are stored without checks. A null provider shows up only as a NullPointerException
    // on the first get().
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public RecordProgressPresenter get() {
    // The model is fetched before the view, and both are fetched before any field dependency, so
    // the providers are called in the same order on every call.
    RecordProgressPresenter instance =
        newInstance(modelProvider.get(), viewProvider.get());
    // Set after construction; until these lines run, the fields hold whatever the constructor
    // left. A failure in any provider call here abandons the instance and rethrows from get().
    RecordProgressPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    RecordProgressPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    RecordProgressPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    RecordProgressPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static RecordProgressPresenterFactory create(
      Provider<IRecordProgressModel> modelProvider,
      Provider<ReportChangeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Equivalent to the public constructor with the same six providers in the same order.
    return new RecordProgressPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }

  /**
   * Constructor-only path: no field injection happens, so the four fields stay as the constructor
   * set them. Callers needing a fully wired presenter go through get().
   */
  public static RecordProgressPresenter newInstance(IRecordProgressModel model, ReportChangeView rootView) {
    return new RecordProgressPresenter(model, rootView);
  }
}
