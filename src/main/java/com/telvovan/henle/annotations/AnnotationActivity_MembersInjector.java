/*
 * Fills the two injected fields of an AnnotationActivity from Dagger providers. The user service
 * field declared in BaseActivity is set through BaseActivity_MembersInjector's static setter, and
 * the annotationPresenter field is set by this class's own setter.
 */
package com.telvovan.henle.annotations;

import com.telvovan.henle.common.activities.BaseActivity_MembersInjector;
import com.telvovan.henle.common.services.user.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnnotationActivity_MembersInjector implements MembersInjector<AnnotationActivity> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<AnnotationPresenter> annotationPresenterProvider;

  public AnnotationActivity_MembersInjector(Provider<UserService> userServiceProvider,
      Provider<AnnotationPresenter> annotationPresenterProvider) {
    this.userServiceProvider = userServiceProvider;
    this.annotationPresenterProvider = annotationPresenterProvider;
  }

  public static MembersInjector<AnnotationActivity> create(
      Provider<UserService> userServiceProvider,
      Provider<AnnotationPresenter> annotationPresenterProvider) {
    return new AnnotationActivity_MembersInjector(userServiceProvider, annotationPresenterProvider);
  }

  @Override
  public void injectMembers(AnnotationActivity instance) {
    // The base class field is set before the subclass field, and get is called once on each
    // provider per injection.
    BaseActivity_MembersInjector.injectUserService(instance, userServiceProvider.get());
    injectAnnotationPresenter(instance, annotationPresenterProvider.get());
  }

  /**
   * Writes the field directly, which only works because annotationPresenter in AnnotationActivity
   * is not private.
   */
  public static void injectAnnotationPresenter(AnnotationActivity instance,
      AnnotationPresenter annotationPresenter) {
    instance.annotationPresenter = annotationPresenter;
  }
}
