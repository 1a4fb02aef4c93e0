/*
 * Sends app analytics to Mixpanel through one static MixpanelAPI handle that the constructor
 * creates and that all the static helpers share. Constructing Track injects its dependencies,
 * creates the handle, identifies the current Parse user, seeds that user's profile properties and
 * records the app launch. Until a Track has been constructed, the sending helpers find the handle
 * null and return without sending. Public static methods map app actions to fixed event names and
 * property keys, building JSON properties either inline or from a library work variant via
 * getWorkVariantProperties. Most failures while building or sending are caught and dropped.
 */
package com.telvovan.henle.analytics;

import android.content.Context;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Consumer;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.parse.ParseUser;
import com.telvovan.henle.api.model.AnalyticsModel;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.store.SimplifiedSalesUnit;
import com.telvovan.henle.api.model.sales_units.SalesUnit;
import com.telvovan.henle.api.model.store.HenleWorkVariant;
import com.telvovan.henle.api.model.store.Period;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.services.PreferenceService;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.score.ScoreSettings;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Track {

    /**
     * Static so the static tracking methods can reach it. It stays null until the first Track is
     * constructed and is replaced by each later construction.
     */
    private static MixpanelAPI mixPanel;
    @Inject
    Context context;
    @Inject
    PreferenceService preferenceService;

    public Track(Context context, UserService userService) {
        // Injection must come before setupMixPanel, because the setup chain ends in appLaunch,
        // which reads preferenceService.
        ComponentsManager.get().getAppComponent().inject(this);
        // Identification happens inside setup, so a missing Parse user makes this constructor
        // throw a NullPointerException.
        setupMixPanel(context, userService);
    }

    public static void userIdentified(String parseUserId) {
        // Sends the Parse user ID as the event's single property.
        sendEventWithProperties("User Identified", "User ID", parseUserId);
    }

    private static void sendEvent(String eventName) {
        // With no handle yet, the event is dropped without any error reaching the caller.
        if (Track.mixPanel == null) {
            return;
        }
        try {
            // Null properties send the event with no extra properties.
            Track.mixPanel.track(eventName, null);
        } catch (Exception e) {
        }
    }

    private static void sendEventWithProperties(String eventName, String propertyName, Object value) {
        if (mixPanel == null) {
            return;
        }

        try {
            // Wraps one name/value pair, so callers can send a single property without building
            // JSON themselves.
            JSONObject props = new JSONObject();
            props.put(propertyName, value);
            Track.mixPanel.track(eventName, props);
        } catch (org.json.JSONException e) {
        }
    }

    /**
     * Callers pass the result of getWorkVariantProperties, which may be null. The event is then
     * still sent, only without properties.
     */
    private static void sendEventWithProperties(String eventName, JSONObject properties) {
        if (Track.mixPanel == null) {
            return;
        }
        try {
            Track.mixPanel.track(eventName, properties);
        } catch (Exception e) {
        }
    }

    private static void setUserProperty(String propertyName, Object value, boolean onlyFirstTime) {
        if (Track.mixPanel == null) {
            return;
        }

        try {
            // setOnce keeps the first value ever stored on the profile and ignores later ones,
            // which keeps the "first ..." dates fixed. set overwrites on every call.
            if (onlyFirstTime) {
                Track.mixPanel.getPeople().setOnce(propertyName, value);
            } else {
                Track.mixPanel.getPeople().set(propertyName, value);
            }
        } catch (Exception e) {
        }
    }

    private static void addUniqueValueToUserList(String propertyListName, String value) {
        if (mixPanel == null) {
            return;
        }

        try {
            // union adds the value only if the profile list lacks it, so sending the same value
            // repeatedly leaves a single entry.
            JSONArray valueList = new JSONArray();
            valueList.put(value);
            Track.mixPanel.getPeople().union(propertyListName, valueList);
        } catch (Exception e) {
        }
    }

    private static void incrementUserProperty(String propertyName, double value) {
        if (Track.mixPanel == null) {
            return;
        }

        try {
            // Adds value to the numeric profile property. For example, calls with 5 and then 3
            // raise it by 8 in total.
            Track.mixPanel.getPeople().increment(propertyName, value);
        } catch (Exception e) {
        }
    }

    public static void trackCreditPurchase(int credits, double price) {
        try {
            // A JSON failure here skips only the event. The profile updates below still run.
            JSONObject props = new JSONObject();
            props.put("Credits", credits);
            props.put("Price", price);
            Track.creditPurchaseComplete(props);
        } catch (org.json.JSONException e) {
        }

        // Totals accumulate across purchases: buying 10 and then 20 credits adds 30 to the credit
        // total. The first-purchase date is written once, while the last-purchase date is
        // rewritten on every call.
        Track.incrementUserProperty("Total credit purchased", credits);
        Track.incrementUserProperty("Total credits spend (USD)", price);
        Track.setUserProperty("First credits unit purchase date", new Date(), true);
        Track.setUserProperty("Last credits unit purchase date", new Date(), false);
    }

    public static void firstAppLaunch() {
        sendEvent("First App Launch");
    }

    // Open Annotation File
    public static void openAnnotationInvalid() {
        // All four open-annotation outcomes share one event name and differ only in the State
        // property.
        sendEventWithProperties("Open annotation file", "State", "Unsupported format");
    }

    public static void openAnnotationNotInLibrary() {
        sendEventWithProperties("Open annotation file", "State", "Not in library");
    }

    public static void openAnnotationNotDownloaded() {
        sendEventWithProperties("Open annotation file", "State", "Not downloaded");
    }

    public static void openAnnotationSuccess() {
        sendEventWithProperties("Open annotation file", "State", "Success");
    }

    // Change Library Sort Order
    public static void changeLibrarySortOrder(int sortOrder) {
        // Only 0, 1 and 2 are mapped. Any other value sends nothing.
        switch (sortOrder) {
            case 0:
                sendEventWithProperties("Change library sort order", "Sort option", "Recent");
                break;
            case 1:
                sendEventWithProperties("Change library sort order", "Sort option", "Composer");
                break;
            case 2:
                sendEventWithProperties("Change library sort order", "Sort option", "Instrumentation");
                break;
        }
    }

    // Open Score in Library
    public static void openScoreInLibrary(LibraryWorkVariant lwv) {
        sendEventWithProperties("Open score in library", getWorkVariantProperties(lwv));
    }

    // Download Score in Library
    public static void downloadScoreInLibrary(LibraryWorkVariant lwv) {
        sendEventWithProperties("Download score in library", getWorkVariantProperties(lwv));
    }

    // Log In Screen - Opened
    public static void loginScreenAppeared() {
        sendEvent("Log in screen - appeared");
    }

    // Log In Screen - Dismissed
    public static void loginScreenDismissed() {
        sendEvent("Log in screen - dismissed");
    }

    // Log In Screen - Log In
    public static void loginScreenPress() {
        sendEvent("Log in screen - log in press");
    }

    // Purchase Screen - Dismissed
    public static void purchaseScreenDismissed() {
        sendEvent("Purchase screen dismiss");
    }

    // View Purchase Sales Unit Screen - Annotation Layer Share Open
    public static void viewPurchaseSalesUnitScreenAnnotationLayerShareOpen() {
        // The sales unit screen events share one event name and are told apart by the Location in
        // app property.
        sendEventWithProperties("View purchase sales unit screen", "Location in app", "Annotation layer share open");
    }

    // View Purchase Sales Unit Screen - After Credits Purchased
    public static void viewPurchaseSalesUnitScreenAfterCreditsPurchased() {
        sendEventWithProperties("View purchase sales unit screen", "Location in app", "After credits purchased");
    }

    // View Purchase Sales Unit Screen - Store Buy Button
    public static void viewPurchaseSalesUnitScreenStoreByButton() {
        sendEventWithProperties("View purchase sales unit screen", "Location in app", "Store onBuyProcessStart button");
    }

    // View Purchase Sales Unit Screen - Onboarding
    public static void viewPurchaseSalesUnitScreenOnboarding() {
        sendEventWithProperties("View purchase sales unit screen", "Location in app", "Onboarding");
    }

    // View Purchase Credit Screen - User Account Tab
    public static void viewPurchaseCreditScreenUserAccount() {
        sendEventWithProperties("View purchase credit screen", "Location in app", "User account");
    }

    // View Purchase Credit Screen - Store Buy Button
    public static void viewPurchaseCreditScreenStore() {
        sendEventWithProperties("View purchase credit screen", "Location in app", "Store onBuyProcessStart button");
    }

    // Dismiss score help
    public static void dismissScoreHelp(boolean viewedAllVideos) {
        // The event always carries Yes or No. The profile is touched only on Yes, and setOnce
        // keeps that value from being rewritten later.
        sendEventWithProperties("Dismiss score help", "Viewed all videos", viewedAllVideos ? "Yes" : "No");
        if (viewedAllVideos) {
            setUserProperty("Viewed all score help videos", "Yes", true);
        }
    }

    // View score help
    public static void viewScoreHelp() {
        sendEvent("View score help");
    }

    // Share annotation layer
    public static void shareAnnotationLayer(LibraryWorkVariant lwv) {
        sendEventWithProperties("Share annotation layer", getWorkVariantProperties(lwv));
    }

    // Share audio recording
    public static void shareAudioRecording(LibraryWorkVariant lwv) {
        sendEventWithProperties("Share audio recording", getWorkVariantProperties(lwv));
    }

    // Select Fingering Layer
    public static void selectFingeringLayer(ScoreSettings scoreSettings) {
        try {
            // Both lookups run before anything is sent. If either throws, such as on a null result
            // from getSelectedFingering, the outer catch drops the event entirely.
            LibraryWorkVariant lwv = scoreSettings.getLibraryWorkVariant();
            // Captured in a final local so the lambda below can add it after the work variant
            // keys.
            final String key = scoreSettings.getSelectedFingering().getHk();
            sendEventWithProperties("Select fingering layer", getWorkVariantProperties(lwv, (JSONObject p) -> {
                try {
                    p.put("Fingering layer", key);
                } catch (JSONException ignored) {
                }
            }));
        } catch (Exception ignored) {

        }
    }

    // View Score Text Unit
    public static void viewScoreTextUnit(LibraryWorkVariant lwv) {
        sendEventWithProperties("View score text unit", getWorkVariantProperties(lwv));
    }

    // Sign Up Screen - Opened
    public static void signUpScreenAppeared() {
        sendEvent("Sign up screen - appeared");
    }

    // Sign Up Screen - Dismissed
    public static void signUpScreenDismissed() {
        sendEvent("Sign up screen - dismissed");
    }

    // Sign Up Screen - Signup Complete
    public static void signUpComplete() {
        sendEvent("Sign up screen - sign up complete");
    }

    // Purchasing Onboarding Sales Unit
    public static void purchasingOnboardingSales(SalesUnit item) {
        // The same hk value goes into the event and into the profile's free sample property. That
        // property is overwritten rather than set once, so a later selection replaces it.
        String salesUnitID = item.getHk();
        sendEventWithProperties("Purchasing onboarding sales unit", "Sales Unit", salesUnitID);
        setUserProperty("Free sample sales unit", salesUnitID, false);
        setUserProperty("Free sample sales unit selection date", new Date(), false);
    }

    // Logged In
    public static void loggedIn(String parseUserId) {
        sendEvent("Logged In");
        // The alias links the Parse user ID to the current Mixpanel distinct ID. createAlias uses
        // the handle directly, so a Track must already have been constructed.
        createAlias(parseUserId);
    }

    private static void createAlias(String parseUserId) {
        // Alias the Mixpanel ID with the Parse user ID.
        Track.mixPanel.alias(parseUserId, Track.mixPanel.getDistinctId());
    }

    // Sales Unit Purchase Complete
    public static void salesUnitPurchaseComplete(SimplifiedSalesUnit item) {
        try {
            final String hkKey = item.getHk();
            // The cast drops any fraction, so a price of 4.9 becomes 4. That integer is both sent
            // and added to the spent total.
            final int price = (int) item.getPrice();
            final String partHk = item.getPart().getReference();
            final JSONArray workVariantsDataArray = new JSONArray();

            // Message Props
            JSONObject props = new JSONObject();
            props.put("part", partHk);
            props.put("hk", hkKey);
            props.put("price", price);
            props.put("workVariants", workVariantsDataArray);

            // The event is sent before the profile updates. An exception at any step skips every
            // later step in this block.
            sendEventWithProperties("Sales unit purchase complete", props);

            incrementUserProperty("Total credits spent", price);

            // Both lists keep unique values, so buying the same unit twice records it once.
            addUniqueValueToUserList("Purchased sales units", hkKey);
            addUniqueValueToUserList("Purchased sales parts", partHk);
        } catch (Exception ignored) {

        }
    }

    /**
     * Adds a store work variant's identifiers to the user's unique-value profile lists. The
     * composer, instrumentation and difficulty entries are each skipped when absent, and each of
     * the composer's periods is added separately.
     */
    private static void addWorkVariantDataToUserProperties(HenleWorkVariant wv) {
        try {
            final String workVariantId = wv.getHk();

            addUniqueValueToUserList("Purchased work variants", workVariantId);

            if (wv.getComposer() != null) {
                final String composerKey = wv.getComposer().getAnalyticsKey();
                addUniqueValueToUserList("Composers", composerKey);

                for (Period period : wv.getComposer().getPeriods()) {
                    addUniqueValueToUserList("Periods", period.getAnalyticsKey());
                }
            }

            if (wv.getInstrumentation() != null) {
                final String instrumentationKey = wv.getInstrumentation().getAnalyticsKey();
                addUniqueValueToUserList("Instrumentations", instrumentationKey);
            }

            if (wv.getDifficultyAnalyticsKey() != null) {
                final String difficultyKey = wv.getDifficultyAnalyticsKey();
                addUniqueValueToUserList("Difficulties", difficultyKey);
            }
        } catch (Exception ignored) {
        }
    }

    // Credits Purchase Complete
    private static void creditPurchaseComplete(JSONObject props) {
        sendEventWithProperties("Credits purchase complete", props);
    }

    // Score Viewer Session Start
    public static void scoreViewerSessionStart(LibraryWorkVariant lwv) {
        sendEventWithProperties("Score viewer session start", getWorkVariantProperties(lwv));
    }

    // Score Viewer Session End
    public static void scoreViewerSessionEnd(LibraryWorkVariant lwv, ScoreSessionTracking t) {
        // All 26 session flags go into the event as Yes or No, after the work variant keys. If one
        // put fails, the keys already added are kept and the event is still sent.
        sendEventWithProperties("Score viewer session end", getWorkVariantProperties(lwv, (JSONObject p) -> {
            try {
                p.put("Entered annotation mode", t.getEnteredAnnotationMode());
                p.put("Used annotation tools", t.getUsedAnnotationTools());
                p.put("Used pedal for repeat", t.getUsedPedalForRepeat());
                p.put("Used pedal to change page", t.getUsedPedalToChangePage());
                p.put("Used a pedal", t.getUsedAPedal());
                p.put("Used two finger tap for repeat", t.getUsedTwoFingerTapForRepeat());
                p.put("Has edited score spacing", t.getHasEditedScoreSpacing());
                p.put("Piano staves only", t.getPianoStavesOnly());
                p.put("New movements on new page", t.getNewMovementsOnNewPage());
                p.put("Stave layout mode", t.getStaveLayoutMode());
                p.put("Jumped to study score", t.getJumpedToStudyScore());
                p.put("Has shared annotation layer", t.getHasSharedAnnotationLayer());
                p.put("Has changed fingering layer", t.getHasChangedFingeringLayer());
                p.put("Created new annotation layer", t.getCreatedNewAnnotationLayer());
                p.put("Score background colour", t.getScoreBackgroundColour());
                p.put("Has printed the score", t.getHasPrintedTheScore());
                p.put("Viewed help", t.getViewedHelp());
                p.put("Used press and hold to annotate", t.getUsedPressAndHoldToAnnotate());
                p.put("Has tapped a hit area", t.getHasTappedAHitArea());
                p.put("Has jumped page using page indicator", t.getHasJumpedPageUsingPageIndicator());
                p.put("Has used bar/movement jump", t.getHasUsedBarMovementJump());
                p.put("Has viewed score comments", t.getHasViewedScoreComments());
                p.put("Has used metronome", t.getHasUsedMetronome());
                p.put("Has used sound recorder", t.getHasUsedSoundRecorder());
                p.put("Has shared sound recording", t.getHasSharedSoundRecording());
                p.put("Text unit viewed", t.getTextUnitViewed());
            } catch (Exception ignored) {
            }

        }));

        // Only raised flags reach the profile, so the value written is always Yes. A later session
        // where the flag stays false leaves the earlier Yes in place instead of writing No.
        if (t.isUsedAPedal())
            setUserProperty("Used a pedal", t.getUsedAPedal(), false);

        if (t.isPianoStavesOnly())
            setUserProperty("Used piano staves only mode", t.getPianoStavesOnly(), false);

        if (t.isPrintedLayoutMode())
            setUserProperty("Used printed layout", t.getPrintedLayoutMode(), false);

        if (t.isJumpedToStudyScore())
            setUserProperty("Has jumped to study score", t.getJumpedToStudyScore(), false);

        if (t.isHasPrintedTheScore())
            setUserProperty("Has printed a score", t.getHasPrintedTheScore(), false);

        if (t.isHasViewedScoreComments())
            setUserProperty("Has viewed score comments", t.getHasViewedScoreComments(), false);

        if (t.isHasUsedMetronome())
            setUserProperty("Has used metronome", t.getHasUsedMetronome(), false);

        if(t.isHasUsedSoundRecorder())
            setUserProperty("Has used sound recorder", t.getHasUsedSoundRecorder(), false);

        if(t.isHasSharedSoundRecording())
            setUserProperty("Has used shared audio recording", t.getHasSharedSoundRecording(), false);

        if(t.isTextUnitViewed())
            setUserProperty("Text units viewed", t.getTextUnitViewed(), false);
    }

    private static JSONObject getWorkVariantProperties(LibraryWorkVariant lwv) {
        return getWorkVariantProperties(lwv, null);
    }

    private static JSONObject getWorkVariantProperties(LibraryWorkVariant lwv, Consumer<JSONObject> acceptor) {
        // A null work variant gives null properties, which the callers still send as a bare event.
        if (lwv == null)
            return null;
        try {
            // Any exception in these lookups, such as a null composer or instrumentation, ends in
            // the catch below and a null return.
            final String composerKey = lwv.getComposer().getAnalyticsKey();
            final String instrumentationKey = lwv.getInstrumentation().getAnalyticsKey();
            final String difficultyKey = lwv.getDifficulty();
            final List<String> periodKeys = getPeriodKeys(lwv);

            JSONObject props = new JSONObject();
            props.put("Work Variant", lwv.getHk());
            // These two keys are present whenever the lookups above succeed.
            props.put("Work Variant Part", lwv.getPart());

            // The descriptive keys are all-or-nothing. If any of them is null or the composer has
            // no periods, none is added, so a variant without a difficulty yields only Work
            // Variant and Work Variant Part.
            if (composerKey != null && instrumentationKey != null && difficultyKey != null && periodKeys != null && !periodKeys.isEmpty()) {
                props.put("Composer", composerKey);
                props.put("Instrumentation", instrumentationKey);
                props.put("Difficulty", difficultyKey);
                props.put("Periods", new JSONArray(periodKeys));
            }

            // The acceptor runs last, so it can add keys or replace those above. An exception it
            // lets escape also ends in a null return.
            if (acceptor != null)
                acceptor.accept(props);

            return props;
        } catch (Exception ignored) {
        }
        return null;
    }

    private static List<String> getPeriodKeys(LibraryWorkVariant lwv) {
        // Produces one analytics key per period, in the order the composer returns them. An empty
        // list makes the caller leave out all descriptive keys.
        return Stream.of(lwv.getComposer().getPeriods()).map(AnalyticsModel::getAnalyticsKey).collect(Collectors.toList());
    }

    private void setupMixPanel(Context context, UserService userService) {
        // The shared static handle is replaced before identifying, since identifyUser and every
        // later call go through it.
        mixPanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN", true);
        identifyUser(userService);
    }


    private void identifyUser(UserService userService) {
        if (mixPanel == null)
            return;
        final ParseUser currentUser = userService.getParseUser();
        // requireNonNull turns a missing Parse user into an immediate NullPointerException, so no
        // identify call is made without an ID.
        final String userId = Objects.requireNonNull(currentUser).getObjectId();

        // The event stream and the people profile are identified with the same Parse object ID, so
        // the events and profile updates that follow land on one user.
        mixPanel.identify(userId);
        mixPanel.getPeople().identify(userId);
        mixPanel.getPeople().set("Institution ID", userService.getInstitutionId());

        // Goes through the static helper, which sends only because mixPanel was set just before
        // this call.
        Track.userIdentified(userId);

        initUserProperties(currentUser);
        appLaunch();
    }

    private void initUserProperties(ParseUser currentUser) {
        // Runs on every construction. Launch count grows by one each time, First launch date keeps
        // its first value, and the other properties are overwritten with current values.
        Track.incrementUserProperty("Launch count", 1);
        Track.setUserProperty("$email", currentUser.getEmail(), false);
        Track.setUserProperty("First launch date", new Date(), true);
        Track.setUserProperty("Device language", Locale.getDefault().getDisplayLanguage(), false);
        Track.setUserProperty("Device country", Locale.getDefault().getCountry(), false);
        Track.setUserProperty("User ID", currentUser.getObjectId(), false);
        Track.setUserProperty("Credits balance", currentUser.getInt("creditBalance"), false);
        Track.setUserProperty("Stripe", false, false);
    }


    public void appLaunch() {
        // Clearing the preference after sending means First App Launch goes out only once. App
        // Launch is sent on every call and always after it.
        if (preferenceService.isFirstLaunch()) {
            Track.firstAppLaunch();
            preferenceService.firstLaunch(false);
        }

        Track.sendEvent("App Launch");
    }

    private static void flush() {
    }
}
