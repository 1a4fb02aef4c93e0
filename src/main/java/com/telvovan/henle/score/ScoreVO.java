/*
 * Wraps the laid-out score as pages of staves. The page count treats a null list as zero, but
 * getPage indexes the list directly without any check.
 */
package com.telvovan.henle.score;

import java.io.Serializable;
import java.util.List;

public class ScoreVO implements Serializable {

    private List<List<StaveVO>> pages;

    public ScoreVO(List<List<StaveVO>> pages) {
        this.pages = pages;
    }

    public List<List<StaveVO>> getPages() {
        return pages;
    }

    public int getPageCount() {
        return pages == null ? 0 : pages.size();
    }

    public List<StaveVO> getPage(int position) {
        return pages.get(position);
    }
}
