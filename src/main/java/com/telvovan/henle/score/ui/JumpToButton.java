package com.telvovan.henle.score.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.telvovan.henle.R;
import com.telvovan.henle.databinding.LayoutJumpToButtonBinding;
import com.telvovan.henle.score.ScoreBookmark;

/**
 * Bottom bar button that jumps between a part and its full score at the same stave. A bookmark
 * with a back bookmark leads to the full score (forward arrow); one without leads back to the part
 * (back arrow). Hidden until a bookmark is set.
 */
public class JumpToButton extends LinearLayoutCompat {

    TextView jumpToFullScoreButton;
    View jumpToFullScoreLeftArrow;
    View jumpToFullScoreRightArrow;
    private ScoreBookmark scoreBookmark;

    public JumpToButton(Context context) {
        super(context);
        init();
    }

    public JumpToButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JumpToButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutJumpToButtonBinding binding = LayoutJumpToButtonBinding.inflate(LayoutInflater.from(getContext()), this);
        jumpToFullScoreButton = binding.tvJumpFullScoreText;
        jumpToFullScoreLeftArrow = binding.tivBackFullScore;
        jumpToFullScoreRightArrow = binding.tivForwardFullScore;
    }

    public ScoreBookmark getScoreBookmark() {
        return scoreBookmark;
    }

    public void setScoreBookmark(ScoreBookmark scoreBookmark) {
        this.scoreBookmark = scoreBookmark;
        if (scoreBookmark == null) {
            setVisibility(GONE);
            return;
        }
        boolean toFullScore = scoreBookmark.getBackScoreBookmark() != null;
        jumpToFullScoreButton.setText(toFullScore ? R.string.go_to_full_score : R.string.go_to_part_score);
        jumpToFullScoreRightArrow.setVisibility(toFullScore ? VISIBLE : GONE);
        jumpToFullScoreLeftArrow.setVisibility(toFullScore ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }
}
