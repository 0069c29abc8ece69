/*
 * Holds one chapter's title and text, breaks the text into lines that fit the view width, groups
 * them into pages that fit its height, and draws the page at index current. Pagination reruns
 * whenever the size, font size or chapter changes. It does nothing until setSize gives a non-zero
 * width, so pages stays empty before the first layout.
 */
package com.belnoro.hongmao.read.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.belnoro.hongmao.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a chapter into pages and draws them.
 */
public class PageFactory {
    /**
     * Set once the user is known to be a VIP: reading then shows no ads.
     */
    public static boolean IS_VIP = false;

    /** The chapter's lines, page by page. */
    public final List<List<String>> pages = new ArrayList<>();
    /**
     * Index into pages; setChapter resets it to 0 and paginate clamps it to the last page.
     */
    public int current;
    public boolean night;
    public String title;
    private String content;
    private int width, height;
    private final float margin, density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint footPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageFactory(Context context) {
        margin = ImageUtil.dp2px(context, 16);
        density = context.getResources().getDisplayMetrics().scaledDensity;
        titlePaint.setFakeBoldText(true);
        footPaint.setTextSize(12 * density);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        paginate();
    }

    /** The text size in sp; re-pages the chapter. */
    public void setFontSize(int sp) {
        paint.setTextSize(sp * density);
        titlePaint.setTextSize(sp * density * 1.2f);
        paginate();
    }

    /** A new chapter, shown from its first page. */
    public void setChapter(String title, String content) {
        this.title = title;
        this.content = content;
        current = 0;
        paginate();
    }

    /**
     * Returning false at either end is how PageWidget knows to ask for the neighbouring chapter.
     */
    public boolean nextPage() {
        if (current + 1 >= pages.size()) {
            return false;
        }
        current++;
        return true;
    }

    public boolean prePage() {
        if (current == 0) {
            return false;
        }
        current--;
        return true;
    }

    public void lastPage() {
        current = Math.max(0, pages.size() - 1);
    }

    private float lineHeight() {
        return paint.getTextSize() * 1.5f;
    }

    private void paginate() {
        pages.clear();
        if (width == 0 || content == null) {
            return;
        }
        // Space left for body lines after two margins, two title heights and two footer heights.
        // Height 1000, margin 48, title 60 and footer 36 leave 1000-96-120-72 = 712, and a 40 px
        // font (60 px lines) fits 11 lines.
        float room = height - 2 * margin - 2 * titlePaint.getTextSize() - 2 * footPaint.getTextSize();
        int linesPerPage = Math.max(1, (int) (room / lineHeight()));
        float textWidth = width - 2 * margin;
        List<String> page = new ArrayList<>();
        pages.add(page);
        // Lines break greedily by measured width and take at least one character even if it alone
        // is too wide; an empty paragraph adds no line, so blank lines are dropped.
        for (String paragraph : content.split("\n")) {
            int start = 0;
            while (start < paragraph.length()) {
                int end = start + 1;
                while (end < paragraph.length() && paint.measureText(paragraph, start, end + 1) <= textWidth) {
                    end++;
                }
                // A new page opens only when a line is about to go onto a full one, so no trailing
                // empty page appears; content without text still leaves one empty page.
                if (page.size() == linesPerPage) {
                    page = new ArrayList<>();
                    pages.add(page);
                }
                page.add(paragraph.substring(start, end));
                start = end;
            }
        }
        current = Math.min(current, pages.size() - 1);
    }

    /** Draws the current page: title, lines and "page/pages" at the foot. */
    public void draw(Canvas canvas) {
        canvas.drawColor(night ? 0xFF1C1C1C : 0xFFF4ECD8);
        int color = night ? 0xFF7A7A7A : 0xFF333333;
        paint.setColor(color);
        titlePaint.setColor(color);
        footPaint.setColor(color);
        if (pages.isEmpty()) {
            return;
        }
        // The title baseline sits one title height below the top margin, one more title height of
        // space follows, and each body line advances by lineHeight before drawing; the footer is
        // right-aligned on the bottom margin.
        float y = margin + titlePaint.getTextSize();
        canvas.drawText(title, margin, y, titlePaint);
        y += titlePaint.getTextSize();
        for (String line : pages.get(current)) {
            y += lineHeight();
            canvas.drawText(line, margin, y, paint);
        }
        String foot = (current + 1) + "/" + pages.size();
        canvas.drawText(foot, width - margin - footPaint.measureText(foot), height - margin, footPaint);
    }
}
