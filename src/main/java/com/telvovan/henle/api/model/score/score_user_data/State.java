package com.telvovan.henle.api.model.score.score_user_data;

import java.io.Serializable;

/**
 * Holds the name of the annotations file stored on the server.
 */
public class State implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
