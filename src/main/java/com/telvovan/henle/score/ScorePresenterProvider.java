/*
 * Declares the single accessor through which implementers supply a ScorePresenter.
 */
package com.telvovan.henle.score;

public interface ScorePresenterProvider {
    ScorePresenter getScorePresenter();
}
