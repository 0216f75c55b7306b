/*
 * Writes Gson and Application values into the mGson and application fields of an existing
 * RecordProgressModel. An instance made by create or the constructor holds two providers. On each
 * injectMembers call it reads a value from each and applies it through the corresponding static
 * setter. Calling injectMembers again on the same model overwrites both fields with the providers'
 * current values.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.model.RecordProgressModel;
import javax.inject.Provider;

/**
 * Fills repositoryManager and application on an existing RecordProgressModel. The factory also uses its
 * static setters.
 */
public final class RecordProgressModelInjector implements MembersInjector<RecordProgressModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RecordProgressModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RecordProgressModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RecordProgressModelInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RecordProgressModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(RecordProgressModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * Writes the field directly; since the model is in another package, application must be public.
   */
  public static void injectMApplication(RecordProgressModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
