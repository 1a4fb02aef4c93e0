package com.telvovan.henle.api.model.book;

import java.io.Serializable;

/**
 * Title, author, date and place of a content block or group.
 */
public class Metadata implements Serializable {

    private String title;
    private String author;
    private String date;
    private String place;

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getDate() {
        return date;
    }

    public String getPlace() {
        return place;
    }
}
