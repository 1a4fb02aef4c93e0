package com.telvovan.henle.score;

import java.io.Serializable;

/**
 * A position in a score: the work variant (hk with part) and the movement and bar of a stave. It
 * travels as the "ScoreBookmark" intent extra and is saved in the user data JSON, so it keeps only
 * plain values, never the stave itself.
 * A bookmark that carries a back bookmark leads to the full score; the back bookmark leads to the
 * part again.
 */
public class ScoreBookmark implements Serializable {

    private String hkWithPart;
    private int movementNumber;
    private int startBarNumber;
    private boolean overridingUserDataPosition;
    private boolean startFromEnd;
    private ScoreBookmark backScoreBookmark;

    public ScoreBookmark(String hkWithPart) {
        this.hkWithPart = hkWithPart;
    }

    public ScoreBookmark(String hkWithPart, StaveVO stave) {
        this(hkWithPart);
        this.movementNumber = stave.getMovementNumber();
        this.startBarNumber = stave.getStartBarNumber();
    }

    public ScoreBookmark(String hkWithPart, boolean overridingUserDataPosition) {
        this(hkWithPart);
        this.overridingUserDataPosition = overridingUserDataPosition;
    }

    public ScoreBookmark(String hkWithPart, boolean overridingUserDataPosition, boolean startFromEnd) {
        this(hkWithPart, overridingUserDataPosition);
        this.startFromEnd = startFromEnd;
    }

    public ScoreBookmark(int movementNumber, int startBarNumber) {
        this.movementNumber = movementNumber;
        this.startBarNumber = startBarNumber;
    }

    public String getHkWithPart() {
        return hkWithPart;
    }

    public int getMovementNumber() {
        return movementNumber;
    }

    public int getStartBarNumber() {
        return startBarNumber;
    }

    public boolean isOverridingUserDataPosition() {
        return overridingUserDataPosition;
    }

    public void setOverridingUserDataPosition(boolean overridingUserDataPosition) {
        this.overridingUserDataPosition = overridingUserDataPosition;
    }

    public boolean isStartFromEnd() {
        return startFromEnd;
    }

    public void setStartFromEnd(boolean startFromEnd) {
        this.startFromEnd = startFromEnd;
    }

    public ScoreBookmark getBackScoreBookmark() {
        return backScoreBookmark;
    }

    public void setBackScoreBookmark(ScoreBookmark backScoreBookmark) {
        this.backScoreBookmark = backScoreBookmark;
    }
}
