/*
 * Creates RecordDetailModel objects: get constructs one from the repository manager provider, then
 * hands the values of the Gson and Application providers to RecordDetailModelInjector's static
 * setters. The providers are captured once at construction, but their values are fetched again on
 * every get. Models therefore share a Gson or Application only if those providers return the same
 * object each time. newInstance is the construction step alone.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.model.RecordDetailModel;
import javax.inject.Provider;

public final class RecordDetailModelFactory implements Factory<RecordDetailModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RecordDetailModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RecordDetailModel get() {
    // The repository manager is fetched before Gson and Application, so the providers are
    // consulted in that order.
    RecordDetailModel instance = newInstance(repositoryProvider.get());
    RecordDetailModelInjector.injectMGson(instance, gsonProvider.get());
    RecordDetailModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static RecordDetailModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new RecordDetailModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static RecordDetailModel newInstance(IRepositoryManager repositoryManager) {
    return new RecordDetailModel(repositoryManager);
  }
}
