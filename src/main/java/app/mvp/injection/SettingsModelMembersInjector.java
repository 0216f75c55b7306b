/*
 * Sets the Gson and Application fields of a Settings2Model that already exists. injectMembers
 * pulls one value from each stored provider, while the static helpers accept values directly and
 * are the path SettingsModelFactory uses after construction.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.Settings2Model;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsModelMembersInjector implements MembersInjector<Settings2Model> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SettingsModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<Settings2Model> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new SettingsModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(Settings2Model instance) {
    // Gson comes first, then Application; neither value is checked for null.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(Settings2Model instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * The Application is stored in the field named application.
   */
  public static void injectMApplication(Settings2Model instance, Application mApplication) {
    instance.application = mApplication;
  }
}
