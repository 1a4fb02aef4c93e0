/*
 * Loads and saves the current user's list of library work variants through GsonCache, as RxJava
 * Observables. cache() reads the file named by getName() and turns a null result into an empty
 * list. It then refreshes each variant's downloaded flag from HenleDownloadManager and turns any
 * error into an empty list. writeToFile() writes a list and emits that same list back, and
 * deleteCache() removes the cache under the same name. The constructor injects the fields through
 * the app component, so they are set before any method runs.
 */
package com.telvovan.henle.library.sync.cache;

import android.content.Context;

import com.annimon.stream.Stream;
import com.google.gson.reflect.TypeToken;
import com.parse.ParseUser;
import com.telvovan.henle.api.model.library.LibraryWorkVariant;
import com.telvovan.henle.common.cache.GsonCache;
import com.telvovan.henle.common.dagger.ComponentsManager;
import com.telvovan.henle.library.sync.HenleDownloadManager;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class LibraryCacheManager {
  @Inject GsonCache gsonCache;
  @Inject HenleDownloadManager downloadManager;
  @Inject Context context;

  public LibraryCacheManager() {
    ComponentsManager.get().getAppComponent().inject(this);
  }

  public Observable<List<LibraryWorkVariant>> cache() {
    return gsonCache
        .fromFileAsObservable(getName(), getType())
        .<List<LibraryWorkVariant>>map(
            o -> {
              // A null read becomes an empty list, so the next step never receives null.
              if (o == null) {
                return new ArrayList<LibraryWorkVariant>();
              } else {
                return (ArrayList<LibraryWorkVariant>) o;
              }
            })
        .map(
            list -> {
              Stream.of(list)
                  .forEach(
                      variant -> {
                        // The flag stored in the file is overwritten with the download manager's
                        // current answer on every read.
                        variant.setDownloaded(downloadManager.isDownloaded(variant));
                      });
              return list;
            })
        .onErrorReturn(e -> new ArrayList<>());
  }

  public Observable<List<LibraryWorkVariant>> writeToFile(List<LibraryWorkVariant> list) {
    return Observable.just(list)
        .flatMap(list1 -> gsonCache.writeToFileAsObservable(getName(), list1, getType()).map(s -> list1));
  }

  private Type getType() {
    return new TypeToken<List<LibraryWorkVariant>>() {}.getType();
  }

  // Cache file name: the current user's name without any e-mail domain, or a fallback
  private String getName() {
    String name;
    try {
      name = ParseUser.getCurrentUser().getUsername();
      if (name.contains("@")) {
        return name.split("@")[0];
      } else {
        return name;
      }
    } catch (Exception e) {
      return "LibraryCacheManager";
    }
  }

  public Observable<Boolean> deleteCache() {
    // First deletes File(name), which resolves against the process working directory. Only if that
    // fails does it delete the app-private file name + ".json" through Context and emit that
    // result.
    return Observable.just(new File(getName())).map(File::delete).map(b -> {
      if (!b) {
        return context.deleteFile(getName() + ".json");
      } else {
        return true;
      }
    });
  }
}
