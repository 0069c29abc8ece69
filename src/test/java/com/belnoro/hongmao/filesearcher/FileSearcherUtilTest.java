/*
 * Checks byteSizeFormatter's unit choice: 1000 stays in bytes, 1536 is 1536/1024 = 1.5 kilobytes,
 * and 2048 gigabytes stays in gb because no larger unit follows.
 */
package com.belnoro.hongmao.filesearcher;

import static org.junit.Assert.assertEquals;

import com.belnoro.hongmao.filesearcher.util.FileSearcherUtil;

import org.junit.Test;

public class FileSearcherUtilTest {

    @Test
    public void formatsZeroBytesKilobytesAndPastGigabytes() {
        assertEquals("0b", FileSearcherUtil.byteSizeFormatter(0));
        assertEquals("1000b", FileSearcherUtil.byteSizeFormatter(1000));
        assertEquals("1.5kb", FileSearcherUtil.byteSizeFormatter(1536));
        assertEquals("2048gb", FileSearcherUtil.byteSizeFormatter(2048L * 1024 * 1024 * 1024));
    }
}
