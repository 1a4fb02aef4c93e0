package com.telvovan.henle.score.book;

/**
 * Actions a book page can ask its hosting activity to carry out.
 */
public interface BookPopupController {

    void showBookLink(String reference, String type);

    void showBookPage(String hk, String source);

    void showScoreMovement(int containedWorkIndex, int movementNumber);

    void showBookImagePopup(String url);

}
