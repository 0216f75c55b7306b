/*
 * Injects Gson and Application values into the mGson and application fields of an existing
 * RecordDetailModel. The constructor or create keeps two providers, and injectMembers reads one
 * value from each and routes it through the matching static setter. RecordDetailModelFactory
 * reuses those setters after constructing the model, so either path fills both fields from the
 * same kind of providers.
 */
package app.mvp.injection;

import android.app.Application;

import com.google.gson.Gson;
import dagger.MembersInjector;
import com.car.videoclaim.mvp.model.RecordDetailModel;
import javax.inject.Provider;

/**
 * Injects repositoryManager and application into an existing RecordDetailModel. Both fields must be
 * accessible from this package.
 */
public final class RecordDetailModelInjector implements MembersInjector<RecordDetailModel> {
  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public RecordDetailModelInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<RecordDetailModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RecordDetailModelInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(RecordDetailModel instance) {
    // Gson is set before Application; if the Gson provider throws, this call changes neither
    // field.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMGson(RecordDetailModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(RecordDetailModel instance, Application mApplication) {
    instance.application = mApplication;
  }
}
