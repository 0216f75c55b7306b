/*
 * Builds Settings2Model objects by passing the IRepositoryManager to the constructor and then
 * setting the Gson and Application fields through the static helpers of
 * SettingsModelMembersInjector. Each get() returns a new Settings2Model and queries every one of
 * the three providers once.
 */
package app.mvp.injection;

import android.app.Application;

import com.car.videoclaim.mvp.model.Settings2Model;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsModelFactory implements Factory<Settings2Model> {
  public final Provider<IRepositoryManager> repositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<Application> applicationProvider;

  public SettingsModelFactory(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryProvider = repositoryProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Settings2Model get() {
    // Injection of the two fields follows construction, so the Settings2Model constructor cannot
    // use mGson or application.
    Settings2Model instance = newInstance(repositoryProvider.get());
    SettingsModelMembersInjector.injectMGson(instance, gsonProvider.get());
    SettingsModelMembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static wrapper that stores the providers; none is called until get() runs.
   */
  public static SettingsModelFactory create(
      Provider<IRepositoryManager> repositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingsModelFactory(repositoryProvider, gsonProvider, applicationProvider);
  }

  public static Settings2Model newInstance(IRepositoryManager repositoryManager) {
    return new Settings2Model(repositoryManager);
  }
}
