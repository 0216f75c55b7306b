package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.ModifyPasswordModel;

import b.i.a.e_2;

import c.b_2;

import e.a.a_2;

/**
 * Field injector for ModifyPasswordModel. ModifyPasswordModelFactory.get() uses these same static
 * setters, so field assignment stays in one place.
 */
public final class ModifyPasswordModelMembersInjector implements b_2<ModifyPasswordModel> {
  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public ModifyPasswordModelMembersInjector(
      a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static b_2<ModifyPasswordModel> create(a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
      return new ModifyPasswordModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordModel instance) {
    // Each call asks both providers once and replaces both fields.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(ModifyPasswordModel instance, e_2 mGson) {
    instance.repositoryManager = mGson;
  }

  public static void injectMApplication(ModifyPasswordModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
