package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.NewMainModel;

import b.i.a.e_2;

import c.b_2;

import e.a.a_2;

/**
 * Field injector for NewMainModel; NewMainModelFactory.get() calls these static setters directly.
 */
public final class NewMainModelMembersInjector implements b_2<NewMainModel> {
  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public NewMainModelMembersInjector(
      a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static b_2<NewMainModel> create(a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
      return new NewMainModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NewMainModel instance) {
    // Both providers are queried on each call, and both fields are overwritten.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(NewMainModel instance, e_2 mGson) {
    instance.repositoryManager = mGson;
  }

  public static void injectMApplication(NewMainModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
