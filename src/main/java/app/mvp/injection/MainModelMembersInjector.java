package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.MainModel;

import b.i.a.e_2;

import c.b_2;

import e.a.a_2;

/**
 * Field injector for MainModel. The static setters let MainModelFactory fill fields without an
 * injector instance.
 */
public final class MainModelMembersInjector implements b_2<MainModel> {
  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public MainModelMembersInjector(
      a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static b_2<MainModel> create(a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
      return new MainModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MainModel instance) {
    // Each call fetches from both providers and overwrites any earlier values.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(MainModel instance, e_2 mGson) {
    instance.repositoryManager = mGson;
  }

  public static void injectMApplication(MainModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
