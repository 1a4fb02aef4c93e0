/*
 * Wraps the Parse account operations the app needs: log-in, log-out, sign-up, email and password
 * checks, credit balance, store purchases, moving data between accounts, and institution
 * membership. Most public methods return RxJava Observables that do their blocking or remote work
 * on the io scheduler and deliver on the Android main thread. The userSettings field is filled by
 * initialise and signUp and cleared by logout, and it backs the synchronous getters. Several
 * getters return false or null while it is unset, but getDeviceLimit, getInstitutionValidity and
 * getListOfDevices need it loaded. The credit balance is kept on the current ParseUser, and
 * changes to it are announced on the EventBus.
 */
package com.telvovan.henle.common.services.user;

import android.text.TextUtils;
import android.util.Patterns;

import androidx.core.util.Pair;

import com.parse.ParseAnonymousUtils;
import com.parse.ParseException;
import com.parse.ParseUser;
import com.telvovan.henle.account.LogInEvent;
import com.telvovan.henle.account.LogOutEvent;
import com.telvovan.henle.account.SignUpEvent;
import com.telvovan.henle.analytics.Track;
import com.telvovan.henle.api.ParseFunctionApi;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.ParseObject;
import com.telvovan.henle.api.model.parse.Splash;
import com.telvovan.henle.api.model.parse.StripeResponse;
import com.telvovan.henle.api.model.parse.SuccessMessage;
import com.telvovan.henle.api.model.parse.UserSettings;
import com.telvovan.henle.api.model.parse.ValidateUser;
import com.telvovan.henle.api.model.parse.request.AmazonPurchaseRequest;
import com.telvovan.henle.api.model.parse.request.DeleteUser;
import com.telvovan.henle.api.model.parse.request.MakePurchaseRequest;
import com.telvovan.henle.api.model.parse.request.PurchaseRequest;
import com.telvovan.henle.api.model.parse.request.RemoveTransferredPurchaseRequest;
import com.telvovan.henle.api.model.parse.request.SignUpRequest;
import com.telvovan.henle.api.model.parse.request.SplashRequest;
import com.telvovan.henle.api.model.parse.request.StripeRequest;
import com.telvovan.henle.api.model.parse.request.UserDataTransferRequest;
import com.telvovan.henle.api.model.parse.store.PairSalesUnit;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.common.services.EventBus;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.credits.CreditPurchase;
import com.telvovan.henle.common.services.credits.CreditUpdateEvent;
import com.telvovan.henle.common.services.playlist.PlaylistService;
import com.telvovan.henle.common.services.user.login.ResendConfirmationEmailObservable;
import com.telvovan.henle.common.services.user.login.ResetPasswordObservable;
import com.telvovan.henle.common.services.user.login.SignUpObservable;
import com.telvovan.henle.common.utils.LocalisationUtils;
import com.telvovan.henle.library.sync.LibraryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserService {

  /**
   * Key for the locally kept balance on the ParseUser; getLocalCreditBalance reads the same
   * literal.
   */
  public static final String CREDIT_BALANCE = "creditBalance";
  /**
   * User field holding the address a data transfer was started from; rejectTransfer overwrites it
   * with an empty string.
   */
  private static final String DATA_TRANSFER_INITIATED_FROM = "dataTransferInitiatedFrom";
  private final ParseFunctionApi parseApi;
  private final EventBus eventBus;
  private final LibraryService libraryService;
  private final PlaylistService playlistService;
  /**
   * Settings for the current user as last loaded; null before initialise or signUp has stored them
   * and after logout.
   */
  private ParseObject<UserSettings> userSettings;
  private final PreferenceService preferenceService;

  public UserService(LibraryService libraryService,
      PlaylistService playlistService, PreferenceService preferenceService,
      ParseFunctionApi parseApi,
      EventBus eventBus) {
    this.parseApi = parseApi;
    this.eventBus = eventBus;
    this.libraryService = libraryService;
    this.playlistService = playlistService;
    this.preferenceService = preferenceService;
  }

  /**
   * For a registered user it fetches settings and runs initialiseUser. It validates with the
   * server only when an institution id is present, then refreshes the credit balance, and emits
   * the same pair at each step. For an anonymous user it saves the user first, then fetches
   * settings, with no credit fetch. On any error in either branch a library sync is started before
   * the error is passed on.
   */
  public Observable<Pair<ParseUser, ParseObject<UserSettings>>> initialise() {

    if (!isUserAnonymous()) {
      return userSettings()
          .flatMap(
              userSettings -> {
                Pair<ParseUser, ParseObject<UserSettings>> pair =
                    Pair.create(getParseUser(), userSettings);
                // Must run before isInstitutionMember, because it stores the settings that check
                // reads.
                initialiseUser(pair);

                if (isInstitutionMember()) {
                  // The validation result is dropped; only its success lets the pair through.
                  return validateUser().map(response -> pair);
                } else {
                  return Observable.just(pair);
                }
              })
          .flatMap(pair -> fetchCreditBalance().map(user -> pair))
          .doOnError(throwable -> libraryService.sync())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    } else {
      return Observable.just(getParseUser())
          .map(
              create -> {
                // A failed save is swallowed, so settings are still requested with the unsaved
                // user.
                try {
                  create.save();
                } catch (ParseException e) {
                }
                return create;
              })
          .flatMap(user -> userSettings().map(userSettings -> Pair.create(user, userSettings)))
          .map(
              pair -> {
                initialiseUser(pair);
                return pair;
              })
          .doOnError(throwable -> libraryService.sync())
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread());
    }
  }

  /**
   * The library sync starts and the settings are stored before the event is posted, so subscribers
   * already see isInstitutionMember as true.
   */
  private void initialiseUser(Pair<ParseUser, ParseObject<UserSettings>> pair) {
    libraryService.sync();
    setUserSettings(pair.second);
    if (isInstitutionMember()) {
      eventBus.post(new InstitutionMemberEvent());
    }
  }

  public Observable<ParseObject<UserSettings>> userSettings() {
    return parseApi
        .getUserSettings()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ParseObject<ValidateUser>> validateUser() {
    return parseApi
        .validateUser()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ParseObject<Splash>> splash(SplashRequest request) {
    return parseApi
        .splash(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Clears the library cache and then the playlist cache, logs out any current user, then logs in
   * and saves. It then fetches the balance, runs initialise for the new user, posts LogInEvent,
   * syncs playlists and emits the user. A ParseException is wrapped in IllegalStateException so it
   * reaches subscribers as onError.
   */
  public Observable<ParseUser> login(String login, String password) {
    return libraryService
        .deleteCache()
        .flatMap(aBoolean -> playlistService.clearCache())
        .observeOn(Schedulers.io()) // clearCache delivers on the main thread; the log-in blocks
        .map(
            ignored -> {
              try {
                ParseUser.logOut();
                ParseUser.logIn(login, password).save();
                preferenceService.onboarding(true);
              } catch (ParseException e) {
                throw new IllegalStateException(e.getMessage(), e);
              }

              // After ParseUser.logIn the current user is the one just logged in.
              return getParseUser();
            })
        .flatMap(user -> fetchCreditBalance())
        .flatMap(user -> initialise())
        .doOnNext(pair -> eventBus.post(new LogInEvent())) // subscribers read the new user's settings
        .flatMap(user -> playlistService.syncPlaylists().map(state -> user.first))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Checks the password by logging in again with the current user's email; a wrong password ends
   * in onError with an IllegalStateException. On success the returned user becomes the current
   * Parse user.
   */
  public Observable<ParseUser> verifyPassword(String password) {
    return Observable.just(getParseUser())
        .map(
            user -> {
              try {
                ParseUser verifyUser = ParseUser.logIn(user.getEmail(), password);
                verifyUser.save();

                return verifyUser;
              } catch (ParseException e) {
                throw new IllegalStateException(e);
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Email and username are set together so they stay equal. If the save throws a ParseException,
   * both fields are put back to the old value before the error, so for example a change from a@x
   * to b@x that fails leaves a@x in both. An unchanged address throws SameEmailException before
   * the user is touched.
   */
  public Observable<ParseUser> changeEmail(String email) {
    return Observable.just(getParseUser())
        .map(
            user -> {
              String oldEmail = user.getEmail();
              try {
                if (oldEmail.equals(email)) {
                  throw new SameEmailException();
                }
                user.setEmail(email);
                user.setUsername(email);
                user.save();
              } catch (ParseException e) {
                user.setUsername(oldEmail);
                user.setEmail(oldEmail);
                throw new IllegalStateException(e);
              }

              return user;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Clears both caches, logs out and drops the stored settings, then enables the automatic user so
   * a fresh anonymous user becomes current. It zeroes the balance and runs the anonymous branch of
   * initialise. The emitted user comes from initialise, so it is the new anonymous user, not the
   * one captured above.
   */
  public Observable<ParseUser> logout() {
    return libraryService
        .deleteCache()
        .flatMap(aBoolean -> playlistService.clearCache())
        .observeOn(Schedulers.io()) // clearCache delivers on the main thread; the log-in blocks
        .map(ignored -> ParseUser.getCurrentUser())
        .map(
            user -> {
              ParseUser.logOut();
              setUserSettings(null);
              ParseUser.enableAutomaticUser();
              // Runs against the new automatic user, so its local balance starts at zero.
              updateCreditBalance(0);
              eventBus.post(new CreditUpdateEvent());

              return user;
            })
        .flatMap(user -> initialise().map(pair -> pair.first))
        .map(
            user -> {
              eventBus.post(new LogOutEvent());
              return user;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * When logout is true, the full logout runs only after the server call succeeds, and the
   * server's message is emitted after it.
   */
  public Observable<SuccessMessage> initiateUserDataTransfer(String email, boolean logout) {
    return parseApi
        .initiateUserDataTransfer(new UserDataTransferRequest(email, false))
        .flatMap(successMessage -> logout ? logout().map(user -> successMessage)
            : Observable.just(successMessage))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * SignUpObservable creates the account. The balance is then fetched, and settings are loaded and
   * stored before the library sync. InstitutionMemberEvent is posted here whatever the settings
   * hold, unlike in initialiseUser. SignUpEvent is posted before playlists sync, and the user is
   * emitted last.
   */
  public Observable<ParseUser> signUp(String email, String password) {
    return Observable.create(new SignUpObservable(email, password))
        .flatMap(
            user ->
                fetchCreditBalance()
                    .flatMap(
                        fetchedUser ->
                            userSettings()
                                .map(
                                    parseObject -> {
                                      setUserSettings(parseObject);
                                      libraryService.sync();
                                      eventBus.post(new InstitutionMemberEvent());
                                      return fetchedUser;
                                    })))
        .map(
            u -> {
              eventBus.post(new SignUpEvent());
              return u;
            })
        .flatMap(u -> playlistService.syncPlaylists().map(state -> u))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<StripeResponse> stripePaymentIntent(CreditPurchase purchase) {
    StripeRequest request = new StripeRequest();
    request.setCredits(purchase.getCredits());
    // Runs when the method is called, not on subscription, so with no current user the
    // NullPointerException is thrown to the caller directly.
    request.setEmail(Objects.requireNonNull(getParseUser()).getEmail());

    return parseApi
        .stripePaymentIntent(request)
        .map(ParseObject::getResult)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Asks the server for credits in the supported language, stores them through updateCreditBalance
   * and emits the current ParseUser.
   */
  public Observable<ParseUser> fetchCreditBalance() {
    return parseApi
        .creditBalance(LocalisationUtils.getSupportedLanguage(), false)
        .map(parseObject -> parseObject.getResult().getCredits())
        .map(this::updateCreditBalance)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Creates the account on the server, starts a transfer with the flag set to true, then runs the
   * full login with the same credentials. The emitted user comes from login, not from the sign-up
   * response.
   */
  public Observable<ParseUser> signUpAndTransfer(String email, String password) {
    return parseApi
        .signUpUser(new SignUpRequest(email, password, LocalisationUtils.getSupportedLanguage()))
        .flatMap(user ->
            parseApi
                .initiateUserDataTransfer(new UserDataTransferRequest(email, true))
                .map(o -> user))
        .flatMap(user -> login(email, password))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ParseObject<Object>> processPurchase(String productId, String receipt) {
    return parseApi
        .processPurchase(new PurchaseRequest(productId, receipt))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Takes the extra user id into an Amazon purchase request instead of the plain purchase request.
   */
  public Observable<ParseObject<Object>> processPurchase(
      String productId, String receipt, String userId) {
    return parseApi
        .processAmazonPurchase(new AmazonPurchaseRequest(productId, receipt, userId))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Boolean> resetPassword(String email) {
    return Observable.create(new ResetPasswordObservable(email))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ParseUser> resendConfirmationEmail() {
    return Observable.create(new ResendConfirmationEmailObservable())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * A PairSalesUnit is bought as two server purchases in turn, first its sales unit and then its
   * score unit, and the second only after the first succeeds. Any other unit is bought once. Each
   * response adds its reference to hks and updates the balance, so the emitted list has two
   * entries for a pair and one otherwise. These references then drive tracking and a quick library
   * sync.
   */
  public Observable<List<String>> makePurchase(SimplifiedSalesUnit simplifiedSalesUnit) {
    // Shared by the lambdas below; references are added in purchase order.
    List<String> hks = new ArrayList<>();

    return Observable.just(simplifiedSalesUnit)
        .flatMap(
            unit -> {
              if (unit instanceof PairSalesUnit) {
                // Casts the parameter, which is the same object as unit.
                PairSalesUnit pairSalesUnit = (PairSalesUnit) simplifiedSalesUnit;

                return parseApi
                    .purchaseSalesUnit(new MakePurchaseRequest(pairSalesUnit.getSalesUnit()))
                    .map(
                        purchase -> {
                          hks.add(purchase.getResult().getSalesUnitReference());
                          updateCreditBalance(purchase.getResult().getUser().getCreditBalance());
                          return purchase;
                        })
                    .flatMap(
                        purchase ->
                            parseApi
                                .purchaseSalesUnit(
                                    new MakePurchaseRequest(pairSalesUnit.getScoreSalesUnit()))
                                .map(
                                    purchase2 -> {
                                      hks.add(
                                          purchase2.getResult().getSalesUnitReference());
                                      updateCreditBalance(
                                          purchase2.getResult().getUser().getCreditBalance());
                                      return hks;
                                    }));
              } else {
                return parseApi
                    .purchaseSalesUnit(new MakePurchaseRequest(unit))
                    .map(
                        purchase -> {
                          hks.add(
                              purchase.getResult().getSalesUnitReference());
                          updateCreditBalance(purchase.getResult().getUser().getCreditBalance());
                          return hks;
                        });
              }
            })
        .map(
            result -> {
              Track.salesUnitPurchaseComplete(simplifiedSalesUnit);
              libraryService.quickSync(hks);
              return result;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Returns null when there is no current user. An anonymous user is always stored with 0, so a
   * balance of 50 for an anonymous user is saved as 0. The value is pinned and saved before the
   * two events are posted. A ParseException from pin or save is swallowed and skips the events,
   * but the user is still returned.
   */
  private ParseUser updateCreditBalance(long creditBalance) {
    ParseUser user = getParseUser();

    if (user == null) {
      return null;
    }

    try {
      if (ParseAnonymousUtils.isLinked(user)) {
        user.put(CREDIT_BALANCE, 0);
      } else {
        user.put(CREDIT_BALANCE, creditBalance);
      }

      user.pin();
      user.save();

      eventBus.post(new CreditUpdateEvent());
      eventBus.post(new NotifyCreditBalanceChangeEvent());
    } catch (ParseException ignored) {
    }

    return user;
  }

  public Observable<SuccessMessage> logOutDevice(UserSettings.Device device) {
    return parseApi.logOutDevice(device)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * After the server accepts, the library cache is deleted and a sync is started, so the library
   * is rebuilt from the server; the server response is emitted.
   */
  public Observable<Object> acceptTransfer() {
    return parseApi
        .acceptUserDataTransfer()
        .flatMap(
            obj ->
                libraryService
                    .deleteCache()
                    .map(s -> obj))
        .map(
            obj -> {
              libraryService.sync();
              return obj;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<Object> emailPurchaseHistoryToUser() {
    return parseApi
        .requestAccountPurchaseHistory()
        .map(ParseObject::getResult)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  public Observable<ParseUser> deleteAccount() {
    // The object id is read when the method is called. After the server deletes the user, the full
    // logout runs and the new anonymous user is emitted.
    return parseApi
        .deleteUser(new DeleteUser(Objects.requireNonNull(getParseUser()).getObjectId()))
        .flatMap(objectParseObject -> logout())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Reads only the locally kept value; there is no server call.
   */
  public int getLocalCreditBalance() {
    ParseUser parseUser = getParseUser();
    if (parseUser == null) {
      return 0;
    }

    return parseUser.getInt("creditBalance");
  }

  public boolean isUserAnonymous() {
    ParseUser user = getParseUser();
    if (user == null) {
      return true;
    }
    return ParseAnonymousUtils.isLinked(user);
  }

  public ParseUser getParseUser() {
    return ParseUser.getCurrentUser();
  }

  /**
   * Calls fetch on the calling thread. If the fetch fails, the cached flag is used, and a missing
   * flag counts as unverified.
   */
  public boolean isVerified() {
    ParseUser user = getParseUser();
    if (user == null) {
      return false;
    }

    try {
      user.fetch();
    } catch (ParseException ignored) {
    }

    Boolean isVerified = (Boolean) user.get("emailVerified");
    return isVerified != null && isVerified;
  }

  public String getUserName() {
    ParseUser user = getParseUser();

    if (user == null) {
      return null;
    } else {
      return user.getUsername();
    }
  }

  /**
   * Null or empty input is rejected before the pattern is tried.
   */
  public boolean isValidEmail(String target) {
    return !TextUtils.isEmpty(target)
        && Patterns.EMAIL_ADDRESS.matcher(target).matches();
  }

  /**
   * Needs at least six characters; the password must not be null.
   */
  public boolean isValidPassword(String password) {
    return password.length() > 5;
  }

  public void setUserSettings(ParseObject<UserSettings> userSettings) {
    this.userSettings = userSettings;
  }

  /**
   * False while settings are not loaded. For example, three devices with a limit of three gives
   * true.
   */
  public boolean isDeviceLimitReached() {
    return userSettings != null && userSettings.getResult() != null &&
            userSettings.getResult().getDevices().size() >= getDeviceLimit();
  }

  /**
   * Needs loaded settings with a non-null result.
   */
  public int getDeviceLimit() {
    return Objects.requireNonNull(userSettings.getResult()).getDeviceLimit();
  }

  /**
   * Counts whole days between today and the expiry date as local dates, so the time of day is
   * ignored. Expiry tomorrow gives 1, today 0, and yesterday -1.
   */
  public int getNoOfDaysRemainingForInstitutionValidity() {
    DateTime expiryDate = new DateTime(getInstitutionValidity());
    LocalDate today = new LocalDate();
    LocalDate cancelationDate = expiryDate.toLocalDate();

    return Days.daysBetween(today, cancelationDate).getDays();
  }

  public boolean isInstitutionMembershipExpired() {
    // Counts the expiry day itself, where the value is 0, as expired.
    return isInstitutionMember() && getNoOfDaysRemainingForInstitutionValidity() <= 0;
  }

  /**
   * Builds the date from the ISO string in the stored settings; needs loaded settings.
   */
  public DateTime getInstitutionValidity() {
    return new DateTime(Objects.requireNonNull(userSettings.getResult())
            .getMemberAccountExpiryDate().getIso());
  }

  public boolean isInstitutionMember() {
    return userSettings != null && getInstitutionId() != null;
  }

  public String getInstitutionId() {
    if (userSettings == null) {
      return null;
    }
    // Loaded settings with a null result throw here instead of returning null.
    return Objects.requireNonNull(userSettings.getResult()).getInstitutionId();
  }

  /**
   * Refreshes the user from the server and emits the address a transfer came from. A failed fetch
   * emits an empty string, and a missing field gives null from getString.
   */
  public Observable<String> fetchDataTransferredEmail() {
    return Observable.just(getParseUser())
        .map(
            user -> {
              try {
                return user.fetch();
              } catch (ParseException e) {
                return null;
              }
            })
        .map(
            user -> {
              if (user == null) {
                return "";
              } else {
                return user.getString(DATA_TRANSFER_INITIATED_FROM);
              }
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * The server removes the purchase by hk and part first; the local library item is removed only
   * after that succeeds, and the server's message is emitted.
   */
  public Observable<SuccessMessage> removeTransferredPurchase(LibraryWorkVariant work) {
    return parseApi
        .removeTransferredPurchase(new RemoveTransferredPurchaseRequest(work.getHk(), work.getPart()))
        .flatMap(removePurchase ->
                libraryService
                    .removeItem(work)
                    .map(s -> removePurchase))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Falls back to the cached user if the refresh fails. The transfer source is then cleared and
   * saved, and a failed save is ignored, so the user is emitted either way.
   */
  public Observable<ParseUser> rejectTransfer() {
    return Observable.just(getParseUser())
        .map(
            user -> {
              try {
                return user.fetch();
              } catch (ParseException e) {
                return user;
              }
            })
        .map(
            user -> {
              user.put(DATA_TRANSFER_INITIATED_FROM, "");
              try {
                user.save();
              } catch (ParseException ignored) {
              }

              return user;
            })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * False while settings or their result are not loaded.
   */
  public boolean isPrintEnabled() {
    if (isUserSettingsResultNull()) {
      return false;
    }
    return Objects.requireNonNull(userSettings.getResult()).isEnablePrinting();
  }

  private boolean isUserSettingsResultNull() {
    return userSettings == null || userSettings.getResult() == null;
  }

  /**
   * Needs loaded settings with a non-null result.
   */
  public List<UserSettings.Device> getListOfDevices() {
    return Objects.requireNonNull(userSettings.getResult()).getDevices();
  }
}
