/*
 * Supplies SearchModel instances: get constructs one with the repository manager from
 * repositoryProvider, then SearchModelInjector's static setters store the Gson and Application
 * from the remaining providers. Each call reads all three providers and returns a distinct model
 * object. create and the public constructor are interchangeable ways to fix the providers.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import dagger.internal.Factory;
import com.car.videoclaim.mvp.model.SearchModel;
import javax.inject.Provider;

public final class SearchModelFactory implements Factory<SearchModel> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SearchModelFactory(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchModel get() {
    // newInstance is the only place in this class that calls the model's constructor, so a change
    // to its arguments is made there and in the providers passed to this factory.
    SearchModel instance = newInstance(repositoryProvider.get());
    SearchModelInjector.injectMGson(instance, gsonProvider.get());
    SearchModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static SearchModelFactory create(Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SearchModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static SearchModel newInstance(IRepositoryManager repositoryManager) {
    return new SearchModel(repositoryManager);
  }
}
