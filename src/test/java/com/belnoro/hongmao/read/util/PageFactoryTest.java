/*
 * Checks how PageFactory pages a chapter of 20 numbered copies of a multi-paragraph sample on a
 * narrow page, and that a smaller font needs fewer pages.
 */
package com.belnoro.hongmao.read.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageFactoryTest {
    private static final String TEXT = "风从山口吹过，带着一点潮湿的草木气息。\n\n“走吧。”她轻声说，像是在对自己说话。\n灯火一盏一盏亮起，街上的人越来越少。";

    private PageFactory paged(int sp) {
        PageFactory factory = new PageFactory(RuntimeEnvironment.getApplication());
        factory.setFontSize(sp);
        factory.setSize(48, 470); // narrow: paragraphs wrap
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            text.append(i).append(TEXT).append('\n');
        }
        factory.setChapter("第1章", text.toString());
        return factory;
    }

    @Test
    public void pagesHoldTheTextOnceInOrderAndSmallerFontGivesFewerPages() {
        PageFactory factory = paged(18);
        StringBuilder shown = new StringBuilder();
        for (List<String> page : factory.pages) {
            for (String line : page) {
                shown.append(line);
            }
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            text.append(i).append(TEXT);
        }
        // Joining every line of every page gives back the text with all line breaks and blank
        // lines removed: nothing is lost, repeated or reordered across line or page breaks, and
        // the title adds no line.
        assertEquals(text.toString().replace("\n", ""), shown.toString());
        assertTrue(paged(14).pages.size() < factory.pages.size());
    }
}
