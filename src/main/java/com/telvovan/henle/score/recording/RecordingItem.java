/*
 * Mutable, serializable record of one recording file. Path and file name are fixed by the
 * constructor, while title, formatted duration, playing state, progress, linked work variant,
 * display name and type are filled in later by the scanner and the presenter.
 */
package com.telvovan.henle.score.recording;

import com.telvovan.henle.api.model.library.LibraryWorkVariant;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

public class RecordingItem implements Serializable {
    public static final int HEADER = 0;
    public static final int CONTENT = 1;

    private String fileName;
    private String path;
    private String title;
    private String duration;
    private boolean isPlaying;
    /**
     * Percent of playback reached, 0 to 100, written by RecordingPresenter while polling.
     */
    private int progressPlaying;
    private LibraryWorkVariant libraryWorkVariant;
    private String displayName;
    private int type;


    /**
     * Only path and file name are set here; the other fields stay null, false or 0 until set.
     */
    public RecordingItem(String path, String fileName){
        this.path = path;
        this.fileName = fileName;
    }

    public String getTitle() {
        return title;
    }

    public String getDuration() {
        return duration;
    }

    public String getPath() {
        return path;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stores milliseconds as a minutes:seconds string, with minutes space-padded to two places and
     * seconds zero-padded. Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "
     * 2:05".
     */
    public void setDuration(int duration) {
        this.duration = String.format("%2d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(duration),
                TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
        );
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public int getProgressPlaying() {
        return progressPlaying;
    }

    public void setProgressPlaying(int progressPlaying) {
        this.progressPlaying = progressPlaying;
    }

    public LibraryWorkVariant getLibraryWorkVariant() {
        return libraryWorkVariant;
    }

    public void setLibraryWorkVariant(LibraryWorkVariant libraryWorkVariant) {
        this.libraryWorkVariant = libraryWorkVariant;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
