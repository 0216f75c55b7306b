/*
 * Writes Gson and Application into a MainModel that already exists. injectMembers draws one value
 * from each held provider; the static helpers receive values as arguments, which is how
 * MainModelFactory calls them after construction.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.MainModel;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainModelMembersInjector implements MembersInjector<MainModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public MainModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MainModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new MainModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainModel instance) {
    // Gson goes in first, then Application; nothing here rejects null.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(MainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The value is stored in the field named application.
   */
  public static void injectMApplication(MainModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
