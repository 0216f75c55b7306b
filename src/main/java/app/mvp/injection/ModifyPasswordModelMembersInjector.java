/*
 * Puts Gson and Application into an already constructed ModifyPasswordModel. injectMembers draws
 * one value from each stored provider and passes them to the static helpers, which
 * ModifyPasswordModelFactory also calls with values it has fetched itself.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.ModifyPasswordModel;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPasswordModelMembersInjector implements MembersInjector<ModifyPasswordModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public ModifyPasswordModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<ModifyPasswordModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new ModifyPasswordModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(ModifyPasswordModel instance) {
    // The Gson field is written first, then the Application field; no null checks occur.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(ModifyPasswordModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Assigns the field named application, whatever the parameter is called.
   */
  public static void injectMApplication(ModifyPasswordModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
