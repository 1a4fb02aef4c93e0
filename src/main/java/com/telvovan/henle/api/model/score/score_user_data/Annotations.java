package com.telvovan.henle.api.model.score.score_user_data;

import java.io.Serializable;

/**
 * The server's annotation file of a ScoreUserData, as "annotations": {"state": {"name": ...}}.
 */
public class Annotations implements Serializable {

    private State state;

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }
}
