/*
 * Makes a new RecordProgressModel each time get is called. It constructs the model with the
 * repository manager from the first provider, then writes in the Gson and Application from the
 * other two through RecordProgressModelInjector's static setters. The providers are fixed once in
 * the constructor, which create calls. Whether models share a Gson or Application depends on what
 * those providers return.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.model.RecordProgressModel;
import javax.inject.Provider;

public final class RecordProgressModelFactory implements Factory<RecordProgressModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RecordProgressModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordProgressModel get() {
    RecordProgressModel instance = newInstance(repositoryProvider.get());
    // These setters run after construction, so the model's constructor cannot rely on this path
    // having set mGson or application.
    RecordProgressModelInjector.injectMGson(instance, gsonProvider.get());
    RecordProgressModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RecordProgressModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RecordProgressModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static RecordProgressModel newInstance(IRepositoryManager repositoryManager) {
    return new RecordProgressModel(repositoryManager);
  }
}
