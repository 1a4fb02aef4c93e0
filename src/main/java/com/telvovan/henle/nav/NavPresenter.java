/*
 * Drives the navigation screen's account checks and menu state for a NavPresenter.View. On attach
 * it warns about an institution membership that is expired or close to expiry. Otherwise it looks
 * for a data-transfer email and, failing that, for a reached device limit. Bus subscriptions for
 * login, logout, credit and membership events rebuild the menu. The view calls back in for library
 * selection, search and dismissing the transferred-data card, and all view updates go through
 * doOnView.
 */
package com.telvovan.henle.nav;

import com.squareup.otto.Subscribe;
import com.telvovan.henle.account.LogInEvent;
import com.telvovan.henle.account.LogOutEvent;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.common.mvp.BasePresenter;
import com.telvovan.henle.common.mvp.PresenterView;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.CreditUpdateEvent;
import com.telvovan.henle.common.services.user.InstitutionMemberEvent;
import com.telvovan.henle.common.services.user.NotifyCreditBalanceChangeEvent;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.store.devices.DevicesListPresenter;

import java.util.List;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.observers.SafeSubscriber;

/**
 * Handles some very high level app-specific logic.
 */
public class NavPresenter extends BasePresenter<NavPresenter.View> {

  private final LibraryService libraryService;
  private final UserService service;
  private final PreferenceService prefService;

  public NavPresenter(
      PreferenceService prefService,
      UserService service,
      LibraryService libraryService, EventBus bus
  ) {
    super(bus);
    this.service = service;
    this.prefService = prefService;
    this.libraryService = libraryService;
  }

  /**
   * The institution branch runs when fewer than 7 days of validity remain: 6 qualifies, 7 does
   * not. That branch skips the transfer and device checks entirely; the menu is refreshed in every
   * case.
   */
  @Override public void attachView(PresenterView view) {
    super.attachView(view);
    if (service.isInstitutionMember()
        && service.getNoOfDaysRemainingForInstitutionValidity() < 7) {
      if (service.isInstitutionMembershipExpired()) {
        doOnView(View::showMemberAccountExpired);
      } else {
        DateTime date = service.getInstitutionValidity();
        // Formats the date as day/month/year without zero padding.
        final String message =
            date.dayOfMonth().get() + "/" + date.monthOfYear().get() + "/" + date.year().get();
        doOnView(view1 -> view1.showExpiryMessage(message));
      }
    } else {
      checkForTransfer();
    }
    updateMenu();
  }

  private void updateMenu() {
    doOnView(view -> view.setupNav(isUserLoggedIn()));
  }

  /**
   * An error, a null email or an empty email falls through to the device-limit check. A non-empty
   * email shows the transfer request, unless the show-transferred-message preference is already
   * set; in that case nothing is shown.
   */
  private void checkForTransfer() {
    service.fetchDataTransferredEmail().subscribe(new SafeSubscriber<>(new Subscriber<String>() {
      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {
        checkDeviceLimit();
      }

      @Override public void onNext(String email) {
        if (email == null
            || email.length() == 0) {
          checkDeviceLimit();
          return;
        }

        if (prefService.isShowTransferredMessage()) {
          return;
        }

        doOnView(view1 -> view1.showTransferRequest(email));
      }
    }));
  }

  private void checkDeviceLimit() {
    if (service.isDeviceLimitReached()) {
      doOnView(view -> view.showDeviceLimitReached(service.getListOfDevices()));
    }
  }

  /**
   * Re-runs the device and transfer checks for the new account, then refreshes the menu.
   */
  @Subscribe public void onLogin(LogInEvent event) {
    checkDeviceLimit();
    checkForTransfer();
    updateMenu();
  }

  @Subscribe public void onLogout(LogOutEvent event) {
    updateMenu();
  }

  /**
   * CreditUpdateEvent is also handled by updateCreditBalance below; each of the two handlers
   * refreshes the menu.
   */
  @Subscribe public void creditUpdateEvent(CreditUpdateEvent event) {
    updateMenu();
  }

  @Subscribe public void institutionMemberEvent(InstitutionMemberEvent event) {
    updateMenu();
  }

  /**
   * Views
   */

  public interface View extends PresenterView {

    /**
     * listOfDevices comes from UserService when the device limit is reached.
     */
    void showDeviceLimitReached(List<UserSettings.Device> listOfDevices);

    void dismissDeviceListDialog();

    void setupNav(boolean isUserLoggedIn);

    void showExpiryMessage(String message);

    void showTransferRequest(String email);

    void showTransferredMessage();

    void dismissTransferredMessage();

    void displaySearch(boolean show);

    void showMemberAccountExpired();
  }

  @Subscribe public void continueEvent(DevicesListPresenter.ContinueEvent event) {
    doOnView(View::dismissDeviceListDialog);
  }

  /**
   * Logged in means the user is not anonymous; this value drives the playlist tab, the badge and
   * library search.
   */
  public boolean isUserLoggedIn() {
    return !service.isUserAnonymous();
  }


  public boolean isInstitutionMember() {
    return service.isInstitutionMember();
  }

  public int getCredits() {
    return service.getLocalCreditBalance();
  }

  @Subscribe public void updateCreditBalance(CreditUpdateEvent event) {
    updateMenu();
  }

  @Subscribe public void updateCreditBalance(NotifyCreditBalanceChangeEvent event) {
    updateMenu();
  }

  /**
   * Shows the transferred-data card when the library service emits true; false or an error leaves
   * the view as it is.
   */
  public void onLibrarySelected() {
    libraryService.showTransferMessage().subscribe(new SafeSubscriber<>(new Subscriber<Boolean>() {
      @Override public void onNext(Boolean aBoolean) {
        if (aBoolean) {
          doOnView(View::showTransferredMessage);
        }
      }

      @Override public void onCompleted() {

      }

      @Override public void onError(Throwable e) {

      }
    }));
  }

  /**
   * Clears the stored flag, then hides the card on the view.
   */
  public void dismissTransferredMessage() {
    prefService.transferredMessage(false);
    doOnView(View::dismissTransferredMessage);
  }

  /**
   * Posts only when the base presenter holds a bus; NavActivity calls this from the search button
   * on the library tab.
   */
  public void startLibrarySearch() {
    eventBus.ifPresent(bus -> bus.post(new LibrarySearchEvent()));
  }

  /**
   * Search shows on the library tab only for logged-in users and is hidden on the account and
   * playlist tabs. It shows for any other id, including the store and the 0 default of a missing
   * route extra.
   */
  public void displaySearch(int selected) {
    if (selected == NavActivity.LIBRARY) {
      doOnView(view -> view.displaySearch(isUserLoggedIn()));
    } else if (selected == NavActivity.ACCOUNT || selected == NavActivity.PLAYLIST) {
      doOnView(view -> view.displaySearch(false));
    } else {
      doOnView(view -> view.displaySearch(true));
    }
  }
}
