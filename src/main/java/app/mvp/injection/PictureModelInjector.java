/*
 * Writes a Gson and an Application into the mGson and application fields of a PictureModel it did
 * not create. The two providers are kept from construction, and every injectMembers call reads
 * each once, Gson before Application. PictureModelFactory does not use an instance of this class;
 * it calls the two static setters directly after building the model.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.model.PictureModel;
import javax.inject.Provider;

/**
 * Sets repositoryManager and application on a PictureModel that was constructed elsewhere.
 */
public final class PictureModelInjector implements MembersInjector<PictureModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public PictureModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<PictureModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PictureModelInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(PictureModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(PictureModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  /**
   * A later call replaces whatever application value was set before; nothing here checks for an
   * earlier assignment.
   */
  public static void injectMApplication(PictureModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
