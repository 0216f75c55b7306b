/*
 * Yields a prepared RecordInfoModel on each get. The model is constructed around the repository
 * manager from repositoryProvider, then RecordInfoModelInjector's static setters store the Gson
 * and Application taken from the other two providers. Any exception from a provider propagates out
 * of get. If it comes from the Gson or Application provider, the partly filled model is dropped.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.model.RecordInfoModel;
import javax.inject.Provider;

public final class RecordInfoModelFactory implements Factory<RecordInfoModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RecordInfoModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordInfoModel get() {
    RecordInfoModel instance = newInstance(repositoryProvider.get());
    RecordInfoModelInjector.injectMGson(instance, gsonProvider.get());
    RecordInfoModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RecordInfoModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RecordInfoModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  /**
   * Passes the repository manager straight to the model's constructor and sets no other field.
   */
  public static RecordInfoModel newInstance(IRepositoryManager repositoryManager) {
    return new RecordInfoModel(repositoryManager);
  }
}
