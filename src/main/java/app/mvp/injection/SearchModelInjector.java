/*
 * Sets mGson and application on a SearchModel made elsewhere. injectMembers reads the Gson
 * provider and then the Application provider, passing each value to its static setter.
 * SearchModelFactory calls those setters directly after it constructs a model, so the instance
 * path and the factory path write the same two fields.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.model.SearchModel;
import javax.inject.Provider;

/**
 * Sets repositoryManager and application on a SearchModel built elsewhere. Both fields must be reachable from
 * this package.
 */
public final class SearchModelInjector implements MembersInjector<SearchModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SearchModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<SearchModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchModelInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(SearchModel instance) {
    // A provider failure here leaves the model partly injected: a throw from the Application
    // provider comes after mGson is already set.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(SearchModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(SearchModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
