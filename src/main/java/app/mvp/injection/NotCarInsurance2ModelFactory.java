/*
 * Creates NotCarInsurance2Model instances: get() builds one around the IRepositoryManager and then
 * sets its Gson and Application fields through the static helpers of
 * NotCarInsurance2ModelInjector. Every call to get() produces a new model and asks each of the
 * three providers once.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.NotCarInsurance2Model;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotCarInsurance2ModelFactory implements Factory<NotCarInsurance2Model> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public NotCarInsurance2ModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotCarInsurance2Model get() {
    // The constructor runs before either field is injected, so the NotCarInsurance2Model
    // constructor sees them unset and must not rely on them.
    NotCarInsurance2Model instance = newInstance(repositoryProvider.get());
    NotCarInsurance2ModelInjector.injectMGson(instance, gsonProvider.get());
    NotCarInsurance2ModelInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Only wraps the constructor; no provider value is fetched until get() is called.
   */
  public static NotCarInsurance2ModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NotCarInsurance2ModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static NotCarInsurance2Model newInstance(IRepositoryManager repositoryManager) {
    return new NotCarInsurance2Model(repositoryManager);
  }
}
