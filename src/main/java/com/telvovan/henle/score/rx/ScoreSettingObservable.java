/*
 * Builds the ScoreSettings for one work variant, given by hkWithPart and a view width and height,
 * and emits it to the subscriber wrapped in an Optional. call first polls the library cache for
 * the variant and emits an empty Optional if it never appears. Otherwise it loads or creates the
 * user's score data, gets annotations and the next and previous bookmarks from other observables
 * through run, and fills the settings with the directory, book text and stave metadata. It then
 * derives flags, anchors and stave value objects. Those derived steps all read the shared settings
 * field, so they must run after setScoreMetadata.
 */
package com.telvovan.henle.score.rx;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;
import com.parse.ParseException;
import com.telvovan.henle.api.model.book.Book;
import com.telvovan.henle.api.model.book.ContentBlock;
import com.telvovan.henle.api.model.book.ContentGroup;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.api.model.parse.Playlist;
import com.telvovan.henle.api.model.score.StaveMetadata;
import com.telvovan.henle.api.model.score.layer_annotation.LayersContainer;
import com.telvovan.henle.api.model.score.score_user_data.ScoreUserData;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.rx.SimpleObservable;
import com.telvovan.henle.common.services.user.UserService;
import com.telvovan.henle.common.utils.LocalisationUtils;
import com.telvovan.henle.library.sync.HenleDownloadManager;
import com.telvovan.henle.library.sync.LibraryService;
import com.telvovan.henle.score.PositionService;
import com.telvovan.henle.score.ScoreBookmark;
import com.telvovan.henle.score.ScoreSettings;
import com.telvovan.henle.score.StaveVO;
import com.telvovan.henle.score.book.model.BookTagsConverter;
import com.telvovan.henle.score.book.model.MusicalSymbols;
import com.telvovan.henle.score.dagger.ScoreModule;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;

public class ScoreSettingObservable extends SimpleObservable<Optional<ScoreSettings>> {

  /**
   * The cache lookup is retried up to 20 times with a 250 ms sleep after each retry, so a missing
   * variant is waited for about 5 seconds past the first lookup.
   */
  private static final int RETRY_LIMIT = 20;
  private static final int RETRY_TIME = 250;

  @Inject GsonCache gsonCache;
  @Inject HenleDownloadManager libraryDownloadManager;
  @Inject LibraryService libraryService;
  @Inject PositionService positionService;
  @Inject UserService userService;
  @Inject Context context;

  private final int width;
  private final int height;
  private final String hkWithPart;
  private final Playlist playlist;
  /**
   * Holds the settings that call and the set* helpers share while one subscription runs; it is
   * reset at the start of every call.
   */
  private ScoreSettings settings;

  /**
   * Injection runs before the fields are assigned, so every injected service is ready by the time
   * call runs.
   */
  public ScoreSettingObservable(int width, int height, String hkWithPart, Playlist playlist) {
    ScoreModule.getComponent().inject(this);
    this.width = width;
    this.height = height;
    this.hkWithPart = hkWithPart;
    this.playlist = playlist;
  }

  /**
   * Emits an empty Optional when the variant is not found, a filled one when the build succeeds,
   * and only onError when any step throws.
   */
  @Override public void call(Subscriber<? super Optional<ScoreSettings>> subscriber) {
    try {
      if (subscriber.isUnsubscribed()) return;

      Optional<LibraryWorkVariant> workVariant = getLibraryWorkVariantFromCache();

      // Cleared so a repeated subscription cannot emit settings built by an earlier one.
      settings = null;
      if (workVariant.isPresent()) {
        try {
          ScoreUserData scoreUserData =
              getScoreUserDataFromFile(workVariant.get().getPart(), workVariant.get().getHk());
          // The loaded or newly created user data goes to positionService before the annotations
          // and bookmarks are read.
          positionService.userDataLoaded(scoreUserData);

          ReadAnnotationsJsonObservable readAnnotationsJsonObservable =
              new ReadAnnotationsJsonObservable(hkWithPart);
          LayersContainer layersContainer = run(readAnnotationsJsonObservable);

          ScoreBookmark nextBookmark =
              run(new FetchWorkVariantObservable.Next(workVariant.get(), playlist));
          ScoreBookmark previousBookmark =
              run(new FetchWorkVariantObservable.Previous(workVariant.get(), playlist));

          settings = new ScoreSettings(width, height, workVariant.get(), scoreUserData,
              layersContainer, nextBookmark, previousBookmark);
          settings.setLibraryWorkVariantDir(
              HenleDownloadManager.getWorkVariantDir(hkWithPart, context).getPath());
          // getBook can return null when the text file cannot be read, and the settings then carry
          // a null book.
          settings.setBook(getBook(hkWithPart));
          settings.setScoreMetadata(libraryService.getStaveMetadata(hkWithPart));
          // Each of these helpers reads getScoreMetadata from settings, so they only work after
          // the line above. setStaveVOs comes last so the settings it hands to each StaveVO
          // already have their flags and anchors.
          setHitAreaFlag();
          setSmallStaveFlag();
          setAnchorPointTo();
          setAnchorLinksToScoreSettings();
          setNewMovementFlag();
          setStaveVOs();
        } catch (Exception e) {
          // The early return keeps onNext and onCompleted from running after onError.
          subscriber.onError(e);
          return;
        }
      }

      // settings is still null here only when the variant was never found, which gives an empty
      // Optional.
      subscriber.onNext(Optional.ofNullable(settings));
      subscriber.onCompleted();
    } catch (Exception e) {
      subscriber.onError(e);
    }
  }

  /**
   * Returns null when the text JSON cannot be read. Otherwise it rewrites the book in place:
   * author lines are appended, titles are prefixed, one combined block is added per source group
   * (so that block already holds the prefixed titles), and tags are converted last with access to
   * bookDir.
   */
  private Book getBook(String hkWithPart) {
    File bookDir = HenleDownloadManager.getBookDir(hkWithPart, context);
    Book book = serializeJsonBook(bookDir);
    if (book == null) return null;

    addAuthorToBody(book);
    addTitleToBody(book);
    createSourceContentBlock(book);
    convertTouchPressTagsToHtmlTags(book, bookDir);
    return book;
  }

  // Polls the cache until the work variant is present or the retry limit is reached.
  private Optional<LibraryWorkVariant> getLibraryWorkVariantFromCache() {
    Optional<LibraryWorkVariant> libraryWorkVariantOptional =
        libraryService.getLibraryWorkVariantFromCache(hkWithPart).toBlocking().first();
    // Example: if the variant never shows up, the lookup runs 21 times (1 + 20) with 20 sleeps of
    // 250 ms before the empty Optional is returned.
    int retryTime = 0;
    while (!libraryWorkVariantOptional.isPresent() && retryTime < RETRY_LIMIT) {
      libraryWorkVariantOptional =
          libraryService.getLibraryWorkVariantFromCache(hkWithPart).toBlocking().first();
      retryTime++;
      try {
        // An interrupt only cuts this sleep short; polling goes on.
        Thread.sleep(RETRY_TIME);
      } catch (InterruptedException ignored) {
      }
    }
    return libraryWorkVariantOptional;
  }

  /**
   * The file is found by the field hkWithPart and the current user's object id. The part and hk
   * arguments are only used to build fresh user data when there is no regular file. That fresh
   * data is written to disk before it is returned, so the next load reads it from the file.
   */
  private ScoreUserData getScoreUserDataFromFile(String part, String hk)
      throws ParseException, IOException {
    File scoreUserDataFile =
        libraryDownloadManager.getScoreUserDataFile(hkWithPart, userService.getParseUser().getObjectId());
    ScoreUserData scoreUserData;
    if (scoreUserDataFile.exists() && scoreUserDataFile.isFile()) {
      scoreUserData = gsonCache.fromFile(scoreUserDataFile, ScoreUserData.class);
    } else {
      scoreUserData = new ScoreUserData(part, hk);
      run(new WriteScoreUserDataJsonObservable(scoreUserData, this.hkWithPart));
    }
    return scoreUserData;
  }

  /**
   * movementIndex is raised before each StaveVO is built, so a stave that starts a movement
   * already carries the new number. Example: start flags [true, false, true] give staveIndex 0, 1,
   * 2 with movementIndex 1, 1, 2. Staves before the first flagged one get 0.
   */
  private void setStaveVOs() {
    List<StaveVO> staveVOList = new ArrayList<>();
    int staveIndex = 0;
    int movementIndex = 0;
    for (StaveMetadata staveMetadata : settings.getScoreMetadata().getStaves()) {
      if (staveMetadata.isStartOfMovement()) movementIndex++;
      StaveVO staveVO = new StaveVO(staveIndex, settings, staveMetadata, movementIndex);
      staveVOList.add(staveVO);
      staveIndex++;
    }
    settings.setStaveVOs(staveVOList);
  }

  /**
   * True as soon as one stave has a non-null hit-area value, even an empty one.
   */
  private void setHitAreaFlag() {
    settings.setHasHitAreas(
        Stream.of(settings.getScoreMetadata().getStaves()).anyMatch(set -> set.getHitAreas() != null));
  }

  /**
   * Unlike the hit-area check, this one needs the piano-only bounds to be non-null and also
   * non-empty.
   */
  private void setSmallStaveFlag() {
    settings.setHasSmallStave(Stream.of(settings.getScoreMetadata().getStaves())
        .anyMatch(set -> set.getStaveBoundsPianoOnly() != null
            && set.getStaveBoundsPianoOnly().size() > 0));
  }

  /**
   * The scan starts at index 1, so a movement start on the first stave alone does not count.
   * [true, false] gives false and [true, false, true] gives true.
   */
  private void setNewMovementFlag() {
    settings.setHasMovements(false);
    for (int i = 1; i < settings.getScoreMetadata().getStaves().size(); i++) {
      if (settings.getScoreMetadata().getStaves().get(i).isStartOfMovement()) {
        settings.setHasMovements(true);
        return;
      }
    }
  }

  /**
   * Adds every stave's anchor points to settings in stave order and skips staves whose list is
   * null or empty.
   */
  private void setAnchorPointTo() {
    Stream.of(settings.getScoreMetadata().getStaves())
        .filter(staveMetadata -> staveMetadata.getAnchorPoints() != null
            && !staveMetadata.getAnchorPoints().isEmpty())
        .forEach(staveMetadata -> Stream.of(staveMetadata.getAnchorPoints())
            .forEach(settings::addAnchorPoint));
  }

  /**
   * When the metadata has no anchor links, the settings' own anchor links are left as they were.
   */
  private void setAnchorLinksToScoreSettings() {
    if (settings.getScoreMetadata().getAnchorLinks() == null
        || settings.getScoreMetadata().getAnchorLinks().isEmpty()) return;
    settings.setAnchorLinks(settings.getScoreMetadata().getAnchorLinks());
  }

  /**
   * An IOException becomes null, which getBook treats as having no book.
   */
  private Book serializeJsonBook(File workVariantDownloadDirectory) {
    Book book = null;
    try {
      book = getBookForLanguage(workVariantDownloadDirectory);
    } catch (IOException e) {
    }
    return book;
  }

  /**
   * Prefers TextUnits_ for the current language and falls back to the default language code's file
   * without checking that it exists.
   */
  private Book getBookForLanguage(File workVariantDownloadDirectory) throws IOException {
    File translatedFile = new File(workVariantDownloadDirectory,
        "TextUnits_" + LocalisationUtils.getHenleLanguage() + ".json");
    File file;
    if (translatedFile.exists()) {
      file = translatedFile;
    } else {
      file = new File(workVariantDownloadDirectory,
          "TextUnits_" + LocalisationUtils.getDefaultLanguageCode() + ".json");
    }
    return gsonCache.fromFile(file, Book.class);
  }

  /**
   * Only the book's top-level blocks that have metadata are changed. Example: place "Vienna", date
   * "1801" and author "Ed" append "<p>Vienna, 1801<br>Ed</p>" to the body. A block whose place,
   * date and author are all empty is left unchanged.
   */
  private void addAuthorToBody(Book book) {
    Stream.of(book.getContentBlocks())
        .filter(contentBlock -> contentBlock.getMetadata() != null)
        .forEach(contentBlock -> {
          String newHeader;
          String date = contentBlock.getMetadata().getDate();
          String place = contentBlock.getMetadata().getPlace();
          String author = contentBlock.getMetadata().getAuthor();

          if (TextUtils.isEmpty(place)) {
            newHeader = !TextUtils.isEmpty(date) ? date + "<br>" : "";
          } else {
            newHeader = !TextUtils.isEmpty(date) ? place + ", " + date + "<br>" : place + "<br>";
          }
          newHeader = !TextUtils.isEmpty(author) ? newHeader + author : newHeader;
          if (!"".equals(newHeader)) {
            newHeader = "<p>" + newHeader + "</p>";
            String newBody = contentBlock.getBody();
            newBody = newBody + newHeader;
            contentBlock.setBody(newBody);
          }
        });
  }

  /**
   * In source and abbreviation groups, each block that has metadata gets
   * "<h2><i>title</i></h2><hr>" put in front of its body. A null title still gives an empty
   * heading and the rule.
   */
  private void addTitleToBody(Book book) {
    Stream.of(book.getContentGroups())
        .filter(contentGroup -> "source".equals(contentGroup.getType())
            || "abbreviation".equals(contentGroup.getType()))
        .forEach(contentGroup -> {
          for (ContentBlock contentBlock : contentGroup.getContentBlocks()) {
            if (contentBlock.getMetadata() != null) {
              String newHeader = "<h2>";
              newHeader += "<i>";
              newHeader +=
                  contentBlock.getMetadata().getTitle() != null ? contentBlock.getMetadata().getTitle()
                      : "";
              newHeader += "</i></h2>";
              newHeader += "<hr>";

              String newBody = contentBlock.getBody();
              newBody = newHeader + newBody;
              contentBlock.setBody(newBody);
            }
          }
        });
  }

  private void createSourceContentBlock(Book book) {
    // Adds one new block to the book for each source group.
    Stream.of(book.getContentGroups()).filter(contentGroup -> "source".equals(contentGroup.getType())).forEach(contentGroup -> book.addContentBlock(createSourceContentBlock(contentGroup)));
  }

  /**
   * Joins the bodies of the group's blocks typed "source", in order and with no separator, under
   * the group's metadata. A group with no such block gives an empty body.
   */
  private ContentBlock createSourceContentBlock(ContentGroup contentGroup) {
    String body = "";
    for (ContentBlock contentBlock : contentGroup.getContentBlocks()) {
      if ("source".equals(contentBlock.getType())) {
        body += contentBlock.getBody();
      }
    }
    return new ContentBlock(body, contentGroup.getMetadata());
  }

  private void convertTouchPressTagsToHtmlTags(Book book, File workVariantDownloadDir) {
    // getSymbols can return null, and the converter then gets no symbol lookup.
    BookTagsConverter bookTagsConverter = new BookTagsConverter(workVariantDownloadDir, getSymbols(gsonCache));
    bookTagsConverter.convertBook(book);
  }

  /**
   * The TypeToken keeps the nested map type that erasure would otherwise lose, so Gson can build
   * Map<String, Map<String, String>>. An unreadable asset gives null.
   */
  private MusicalSymbols getSymbols(GsonCache gsonCache) {
    Type type = new TypeToken<Map<String, Map<String, String>>>() {
    }.getType();
    try {
      Map<String, Map<String, String>> symbols =
          gsonCache.fromAssets("symbols/BookTextMusicSymbolLookup.json", type);
      return new MusicalSymbols(symbols);
    } catch (IOException e) {
    }
    return null;
  }
}
