/*
 * Loads a user's saved settings for one score from the Parse backend, merges them into the given
 * ScoreSettings and emits that object. On subscription call() queries ScoreUserData for the
 * current user and the variant's HK and part, picks the most recently updated match and maps its
 * fields, keeping the background colour and bookmark already held locally. It then fetches the
 * annotation layers named by that data and stores them when the settings hold no layers yet or
 * only a first-creation container. All work blocks the subscribing thread, and any exception is
 * passed to onError.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;

import com.parse.ParseException;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.telvovan.henle.api.ParseFilesApi;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.score.score_user_data.Annotations;
import com.telvovan.henle.api.model.score.score_user_data.ScoreUserData;
import com.telvovan.henle.api.model.score.score_user_data.State;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.common.rx.SimpleObservable;
import com.telvovan.henle.score.ScoreSettings;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

public class LoadUserDataObservable extends SimpleObservable<ScoreSettings> {

    @Inject
    Context context;
    @Inject
    GsonCache gsonCache;
    @Inject
    ParseFilesApi parseApi;
    private final ScoreSettings scoreSettings;
    private final LibraryWorkVariant libraryWorkVariant;
    private float densityDpi;

    public LoadUserDataObservable(final ScoreSettings scoreSettings) {
        ComponentsManager.get().getAppComponent().inject(this);
        this.scoreSettings = scoreSettings;
        this.libraryWorkVariant = scoreSettings.getLibraryWorkVariant();
    }

    @Override
    public void call(Subscriber<? super ScoreSettings> subscriber) {
        try {
            if (subscriber.isUnsubscribed()) {
                subscriber.onCompleted();
                return;
            }
            // Must be set before the fetch, because the spacing and margin conversions made while
            // mapping the Parse object read densityDpi.
            densityDpi = context.getResources().getDisplayMetrics().densityDpi;

            ScoreUserData scoreUserData = fetchScoreUserDataFromParse();

            // When nothing is stored remotely the settings' existing user data is kept; the load
            // fails only when there is none at all.
            if (scoreUserData != null) {
                maintainLocalData(scoreUserData, scoreSettings.getScoreUserData());
                scoreSettings.setScoreUserData(scoreUserData);
            }

            if (scoreSettings.getScoreUserData() == null) {
                subscriber.onError(new IllegalArgumentException("No user data"));
            } else {
                LayersContainer layersContainer = getLayersContainerFromApi();
                LayersContainer layersContainerOnCache = scoreSettings.getLayersContainer();

                // Remote layers replace the cached ones only when the cache is missing or marked
                // first creation, otherwise the local layers stay. With no remote layers an empty
                // container is written and stored instead.
                if (layersContainerOnCache == null || layersContainerOnCache.isFirstCreation()) {
                    LayersContainer layersContainerFinal;

                    if (layersContainer != null) {
                        layersContainerFinal = layersContainer;
                    } else {
                        layersContainerFinal = new LayersContainer.Empty();
                    }

                    run(new WriteAnnotationsJsonObservable(layersContainerFinal, libraryWorkVariant.getHkWithPart()));
                    scoreSettings.setLayersContainer(layersContainerFinal);
                }

                // The remote copy is kept separately whenever it exists, even when the local
                // layers were kept above.
                if (layersContainer != null) {
                    scoreSettings.setParseLayerContainer(layersContainer);
                }

                subscriber.onNext(scoreSettings);
                subscriber.onCompleted();
            }
        } catch (Exception throwable) {
            subscriber.onError(throwable);
        }
    }

    /**
     * Returns null when the user data names no annotations JSON; otherwise blocks for the API's
     * first emission, and an empty stream throws, which call() turns into onError.
     */
    private LayersContainer getLayersContainerFromApi() {
        String annotationsJsonName = scoreSettings.getScoreUserData().getAnnotationsJsonName();

        if (annotationsJsonName == null) {
            return null;
        }

        Observable<LayersContainer> observable = parseApi.annotationLayers(annotationsJsonName);
        return observable.toBlocking().first();
    }

    /**
     * Background colour and bookmark are never read from Parse, so they come from the previous
     * local data; with none, the new object keeps its defaults.
     */
    private void maintainLocalData(ScoreUserData userData, ScoreUserData maintainedData) {
        if (maintainedData == null) {
            return;
        }
        userData.setBackgroundColor(maintainedData.getBackgroundColor());
        userData.setScoreBookmark(maintainedData.getScoreBookmark());
    }

    private ScoreUserData fetchScoreUserDataFromParse() throws ParseException {
        ParseQuery<ParseObject> query = ParseQuery.getQuery("ScoreUserData");
        query.whereEqualTo("user", ParseUser.getCurrentUser());
        query.whereEqualTo("workVariantHK", libraryWorkVariant.getHk());
        query.whereEqualTo("workVariantPart", libraryWorkVariant.getPart());

        // Runs the query synchronously; a ParseException goes up to call() and on to onError.
        List<ParseObject> parseObjectList = query.find();

        if (parseObjectList.size() == 0) {
            return null;
        }

        // Only a strictly later updatedAt replaces the pick, so among equal times the first wins.
        // Example: times 10, 12, 12 select the first object with 12.
        ParseObject latestObject = parseObjectList.get(0);
        for (int i = 1; i < parseObjectList.size(); i++) {
            if (parseObjectList.get(i).getUpdatedAt().after(latestObject.getUpdatedAt())) {
                latestObject = parseObjectList.get(i);
            }
        }

        ScoreUserData scoreUserData = new ScoreUserData(libraryWorkVariant.getPart(), libraryWorkVariant.getHk());
        scoreUserData.setSelectedFingeringLayerKey(latestObject.getString("selectedFingeringLayerKey"));
        scoreUserData.setSelectedAnnotationLayerId(latestObject.getLong("selectedAnnotationLayerId"));
        scoreUserData.setDisplayPianoStavesOnly(latestObject.getBoolean("displayPianoStavesOnly"));
        scoreUserData.setPrintedLayout(latestObject.getBoolean("printedLayoutOnly"));
        scoreUserData.setNewMovementsOnNewPage(latestObject.getBoolean("newMovementsOnNewPage"));
        scoreUserData.setScoreCommentsOn(latestObject.getBoolean("scoreCommentsOn"));
        scoreUserData.setOptimisePageTurns(latestObject.getBoolean("optimisePageTurns"));

        // Each helper catches its own exceptions, so a missing or malformed field leaves that
        // value unset without failing the load.
        setSpacingProperties(latestObject, scoreUserData);
        setMarginProperties(latestObject, scoreUserData);
        setAnnotationName(latestObject, scoreUserData);

        return scoreUserData;
    }

    private void setAnnotationName(ParseObject latestObject, ScoreUserData scoreUserData) {
        try {
            ParseFile parseFile = latestObject.getParseFile("annotations");
            // Only the file's name is kept, stored as the name of the annotations state.
            if (parseFile != null) {
                String name = parseFile.getName();
                if (name != null) {
                    Annotations annotations = new Annotations();
                    State state = new State();
                    state.setName(name);
                    annotations.setState(state);
                    scoreUserData.setAnnotations(annotations);
                }
            }
        } catch (Exception e) {
            // no name found
        }
    }

    private void setSpacingProperties(ParseObject latestObject, ScoreUserData scoreUserData) {
        try {
            // Only the portrait value is read, and the converted result is applied to both
            // orientations.
            JSONObject staveSpacing = latestObject.getJSONObject("staveSpacing");
            if (staveSpacing != null) {
                int spacing = convertPtValuesToPx(staveSpacing.getInt("portrait"));
                scoreUserData.setStaveSpacingLandscape(spacing);
                scoreUserData.setStaveSpacingPortrait(spacing);
            }
        } catch (Exception ex) {
            // no spacing found
        }
    }

    private void setMarginProperties(ParseObject latestObject, ScoreUserData scoreUserData) {
        try {
            // Same pattern as spacing: the portrait margin is converted once and used for portrait
            // and landscape.
            JSONObject staveSpacing = latestObject.getJSONObject("staveMargins");
            if (staveSpacing != null) {
                int margin = convertPtValuesToPx(staveSpacing.getInt("portrait"));
                scoreUserData.setStaveMarginsLandscape(margin);
                scoreUserData.setStaveMarginsPortrait(margin);
            }
        } catch (Exception ex) {
            // no margins found
        }
    }

    // Points (1/72 inch) to pixels at the screen density, halved
    private int convertPtValuesToPx(int stavesSpacingPt) {
        // Rounded after halving, so a saved value comes back as it was. For example, 20 pt at
        // 320 dpi gives 20 * 320 / 72 = 88.9, halved to 44.4, rounded to 44.
        return Math.round(stavesSpacingPt * densityDpi / 72.0f / 2);
    }
}
