package com.belnoro.hongmao.filesearcher.util;

import java.text.DecimalFormat;

public class FileSearcherUtil {
  // 把 byte 的大小转换成 “b”, "kb", "mb", "gb" 等单位
  public static String byteSizeFormatter(long size) {
    // Needed first because log10(0) is negative infinity.
    if (size == 0) return "0b";
    String units[] = new String[]{"b", "kb", "mb", "gb"};
    double num = Math.log10(1024);
    // 超过 gb 的大小仍以 gb 表示
    int base = Math.min((int)(Math.log10(size) / num), units.length - 1);
    // Example: 1536 gives base 1 and "1.5kb".
    return new DecimalFormat("#.##").format(size/Math.pow(1024.0, base)) + units[base];
  }
}
