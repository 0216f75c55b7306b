package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.Settings2Model;

import b.i.a.e_2;

import c.b_2;

import e.a.a_2;

/**
 * Sets the two fields of an existing Settings2Model that the constructor does not take. The
 * factory calls the same static setters.
 */
public final class SettingsModelMembersInjector implements b_2<Settings2Model> {
  public final a_2<e_2> gsonProvider;

  public final a_2<Application> applicationProvider;

  public SettingsModelMembersInjector(
      a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static b_2<Settings2Model> create(a_2<e_2> gsonProvider, a_2<Application> applicationProvider) {
      return new SettingsModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(Settings2Model instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(Settings2Model instance, e_2 mGson) {
    instance.repositoryManager = mGson;
  }

  public static void injectMApplication(Settings2Model instance, Application mApplication) {
    instance.application = mApplication;
  }
}
