/*
 * Sets mGson and application on a HomeModel after it has been constructed. injectMembers fetches
 * one value from each stored provider, while the public static helpers accept ready values and are
 * also called by HomeModelFactory.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.HomeModel;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeModelMembersInjector implements MembersInjector<HomeModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public HomeModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<HomeModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new HomeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(HomeModel instance) {
    // Order is Gson, then Application; values are assigned as received, null included.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(HomeModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The target field is application, not mApplication.
   */
  public static void injectMApplication(HomeModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
