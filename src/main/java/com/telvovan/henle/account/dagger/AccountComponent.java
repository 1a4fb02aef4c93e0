/*
 * Declares the account-scoped injection component, which takes its bindings from
 * ApplicationComponent and AccountModule and fills the fields of an AccountActivity.
 */
package com.telvovan.henle.account.dagger;

import com.telvovan.henle.account.AccountActivity;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;

import dagger.Component;

@AccountScope
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                AccountModule.class,
        }
)
public interface AccountComponent extends BaseComponent {
    // Cache key under which ComponentsManager stores the built component.
    String KEY = AccountComponent.class.getSimpleName();

    void inject(AccountActivity accountActivity);
}
