/*
 * Fills in mGson and application on a RecordInfoModel constructed elsewhere. injectMembers pulls
 * one value from each stored provider and forwards it to the static setter for that field.
 * RecordInfoModelFactory uses the same setters after construction.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.model.RecordInfoModel;
import javax.inject.Provider;

public final class RecordInfoModelInjector implements MembersInjector<RecordInfoModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RecordInfoModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RecordInfoModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RecordInfoModelInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RecordInfoModel instance) {
    // If the Application provider throws, this call has already replaced mGson, while application
    // keeps its old value.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(RecordInfoModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecordInfoModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
