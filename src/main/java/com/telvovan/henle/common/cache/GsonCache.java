/*
 * Serializes objects to JSON with the shared Gson instance from GsonWrapper and reads them back
 * from app-private files, content URIs, bundled assets, strings or JsonObjects. String names are
 * mapped to files in the app's files directory with a ".json" suffix, while File arguments are
 * used as given. Writes are synchronized on the cache instance and reads are not.
 */
package com.telvovan.henle.common.cache;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telvovan.henle.api.GsonWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import rx.Observable;

public final class GsonCache {

  private final Context context;

  public GsonCache(Context context) {
    this.context = context.getApplicationContext();
  }

  public synchronized void writeToFile(String file, Object obj, Type type) throws IOException {
    writeToFile(getCacheFile(file), obj, type);
  }

  public synchronized String writeToFile(File file, Object obj, Type type) throws IOException {
    // With a null type Gson serializes by the object's runtime class; a Type keeps generic
    // parameters, for example List<Book>, which the runtime class loses to erasure.
    String json = type == null ? GsonWrapper.getGson().toJson(obj) : GsonWrapper.getGson().toJson(obj, type);

    FileWriter writer = new FileWriter(file);
    try {
      writer.write(json);
    } finally {
      writer.close();
    }
    return json;
  }

  public Observable<String> writeToFileAsObservable(File file, Object obj, Type type) {
    // Nothing is written until subscription, and a failed write is emitted as an empty string
    // rather than as an error.
    return Observable.just(file).map(s -> {
      try {
        return writeToFile(s, obj, type);
      } catch (IOException e) {
        return "";
      }
    });
  }

  public Observable<String> writeToFileAsObservable(String file, Object obj, Type type) {
    return writeToFileAsObservable(getCacheFile(file), obj, type);
  }

  public <T> T fromUri(Uri uri, Class<T> clazz) throws IOException {
    InputStream inputStream = context.getContentResolver().openInputStream(uri);
    if (inputStream == null) return null;
    Gson gson = GsonWrapper.getGson();
    InputStreamReader reader = new InputStreamReader(inputStream);
    T result;
    try {
      result = gson.fromJson(reader, clazz);
    } finally {
      reader.close();
      inputStream.close();
    }
    return result;
  }

  public <T> T fromFile(String file, Class<T> clazz) throws IOException {
    return fromFile(getCacheFile(file), clazz);
  }

  public <T> T fromFile(File file, Class<T> clazz) throws IOException {
    // Checked up front so a missing file gives a FileNotFoundException naming its absolute path.
    if (!file.exists()) throw new FileNotFoundException("File " + file.getAbsolutePath() + " not found");
    Gson gson = GsonWrapper.getGson();
    FileReader fileReader = new FileReader(file);
    BufferedReader in = new BufferedReader(fileReader);
    T result;
    try {
      result = gson.fromJson(in, clazz);
    } finally {
      in.close();
      fileReader.close();
    }
    return result;
  }

  public <T> T fromFile(String file, Type type) throws IOException {
    File cacheFile = getCacheFile(file);
    if (!cacheFile.exists()) {
      throw new FileNotFoundException("File " + cacheFile.getAbsolutePath() + " not found");
    }
    Gson gson = GsonWrapper.getGson();
    FileReader fileReader = new FileReader(cacheFile);
    BufferedReader in = new BufferedReader(fileReader);
    T result;
    try {
      result = gson.fromJson(fileReader, type);
    } finally {
      in.close();
      fileReader.close();
    }
    return result;
  }

  public <T> Observable<T> fromFileAsObservable(String file, Type type) {
    // A missing or unreadable file is emitted as a null item instead of an error.
    return Observable.just(file).map(s -> {
      try {
        return fromFile(file, type);
      } catch (IOException e) {
        return null;
      }
    });
  }

  public <T> T fromAssets(String file, Type type) throws IOException {
    Gson gson = GsonWrapper.getGson();
    InputStream in = context.getAssets().open(file);

    InputStreamReader reader = new InputStreamReader(in);
    T result = gson.fromJson(reader, type);
    reader.close();
    in.close();

    return result;
  }

  public <T> T fromJson(String json, Class<T> clazz) {
    return GsonWrapper.getGson().fromJson(json, clazz);
  }

  public <T> T fromJson(JsonObject json, Type type) {
    return GsonWrapper.getGson().fromJson(json, type);
  }

  public String toJson(Object o) {
    return GsonWrapper.getGson().toJson(o);
  }

  public void deleteFile(String file) {
    File cacheFile = getCacheFile(file);
    if (cacheFile.exists()) {
      cacheFile.delete();
    }

  }

  private File getCacheFile(String file) {
    // Example: "library" becomes <filesDir>/library.json; every String-named read, write and
    // delete goes through here, so they all address the same file.
    return new File(context.getFilesDir(), file + ".json");
  }

}
