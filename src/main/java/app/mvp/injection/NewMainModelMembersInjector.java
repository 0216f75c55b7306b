/*
 * Fills the Gson and Application fields of a NewMainModel that has already been built.
 * injectMembers takes one value from each held provider, and the static helpers, also called by
 * NewMainModelFactory, write values passed in directly.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.NewMainModel;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMainModelMembersInjector implements MembersInjector<NewMainModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public NewMainModelMembersInjector(
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NewMainModel> create(Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
      return new NewMainModelMembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NewMainModel instance) {
    // Gson is written before Application; the helpers assign whatever they receive, null included.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(NewMainModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the field named application, not mApplication.
   */
  public static void injectMApplication(NewMainModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
