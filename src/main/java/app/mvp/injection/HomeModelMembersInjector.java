package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.HomeModel;

import b.i.a.e_2;

import c.b_2;

import e.a.a_2;

/**
 * Field injector for HomeModel; HomeModelFactory.get() uses these same static setters.
 */
public final class HomeModelMembersInjector implements b_2<HomeModel> {
  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public HomeModelMembersInjector(
      a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static b_2<HomeModel> create(a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
      return new HomeModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(HomeModel instance) {
    // Each call queries both providers and replaces whatever the fields held.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(HomeModel instance, e_2 mGson) {
    instance.repositoryManager = mGson;
  }

  public static void injectMApplication(HomeModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
