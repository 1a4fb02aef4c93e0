/*
 * Declares the Dagger component for the nav feature. It depends on ApplicationComponent, adds the
 * bindings from NavModule under NavScope, and exposes one members-injection method for each
 * screen, dialog or service that needs those presenters. NavModule.getComponent builds an instance
 * and stores it under KEY, and extending BaseComponent lets it be held in a string-keyed store.
 */
package com.telvovan.henle.nav.dagger;

import com.telvovan.henle.account.AccountFragment;
import com.telvovan.henle.account.auth.AuthDialog;
import com.telvovan.henle.account.auth.ConfirmationEmailDialog;
import com.telvovan.henle.account.auth.delete.DeleteUserDialog;
import com.telvovan.henle.account.auth.reset_email.ChangeEmailDialog;
import com.telvovan.henle.account.auth.reset_email.VerifyPasswordDialog;
import com.telvovan.henle.account.auth.reset_password.ResetPasswordDialog;
import com.telvovan.henle.common.dagger.ApplicationComponent;
import com.telvovan.henle.common.dagger.BaseComponent;
import com.telvovan.henle.nav.NavActivity;
import com.telvovan.henle.nav.datatransfer.TransferRequestFragment;
import com.telvovan.henle.nav.datatransfer.UserDataDialog;
import com.telvovan.henle.nav.intro.IntroActivity;
import com.telvovan.henle.playlist.PlaylistFragment;
import com.telvovan.henle.playlist.add.AddToPlaylist;
import com.telvovan.henle.playlist.items.PlaylistItemActivity;
import com.telvovan.henle.store.StoreFragment;
import com.telvovan.henle.store.StoreService;
import com.telvovan.henle.store.devices.DevicesListDialog;
import com.telvovan.henle.store.onboarding.OnboardingDialog;

import dagger.Component;

@NavScope
@Component(dependencies = ApplicationComponent.class, modules = NavModule.class)
public interface NavComponent extends BaseComponent {
    /**
     * Interface fields are implicitly static and final, so KEY is fixed once when the class loads.
     * createKey returns the simple class name, so KEY equals "NavComponent".
     */
    String KEY = createKey();

    static String createKey() {
        return NavComponent.class.getSimpleName();
    }

    void inject(AccountFragment target);

    void inject(AuthDialog target);

    void inject(ConfirmationEmailDialog target);

    void inject(DeleteUserDialog target);

    void inject(ChangeEmailDialog target);

    void inject(VerifyPasswordDialog target);

    void inject(ResetPasswordDialog target);

    void inject(NavActivity target);

    void inject(TransferRequestFragment target);

    void inject(UserDataDialog target);

    void inject(IntroActivity target);

    void inject(PlaylistFragment target);

    void inject(AddToPlaylist target);

    void inject(PlaylistItemActivity target);

    void inject(StoreFragment target);

    void inject(StoreService target);

    void inject(DevicesListDialog target);

    void inject(OnboardingDialog target);
}
