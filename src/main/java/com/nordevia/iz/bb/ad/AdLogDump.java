/*
 * Writes diagnostic output to the Android log: call stacks, long values split into fixed-size
 * pieces, and entries for ad lists, queues and single ad items. The dumpList, dumpAdx, dumpQueue
 * and similar methods go through Logger.error, so they print only after Logger.enable() has been
 * called. logChunked and dump call android.util.Log directly, so they print whatever that flag
 * says. Loading the class also changes where LogHelper sends its output.
 */
package com.nordevia.iz.bb.ad;

import android.util.Log;

import com.opos.mobad.model.data.AdData;
import com.opos.mobad.model.data.AdItemData;
import com.xiaomi.ad.mediation.sdk.adx;

import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.TreeMap;

public class AdLogDump {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    static {
        // Runs once, when AdLogDump is first initialized. From then on every LogHelper call goes
        // to a LoggerAdapter, and calls made before that use whichever sink was set earlier.
        LogHelper.setSink(new LoggerAdapter());
    }



    public static void clear() {

    }

    // 快捷方法


    public static void dumpEmpty() {
        dump("");
    }
    public static void dumpAll() {

        // Logs an empty message together with the current call stack, then makes the other two
        // calls in order.
        dumpEmpty();
        dumpText("");
        dumpAdData(null);


    }



    /**
     * 📊 分块输出内容
     * @param message 消息
     * @param value 值
     * @param logLevel 0=错误, 1=警告, 2=一般信息  3=调试  4=详细
     */
    public static void logChunked(String message, String value, int logLevel) {
        int i = 0;
        // The value is split into pieces of up to 3000 characters. For a length of 7000, 7000 /
        // 3000 is 2, so i takes the values 0, 1 and 2 and the pieces are [0,3000), [3000,6000) and
        // [6000,7000). A null value throws NullPointerException here.
        while (i <= value.length() / 3000) {
            int start = i * 3000;
            // The ++i both advances the loop and gives the end of this piece, and Math.min
            // shortens the last piece to the end of the string.
            int end = Math.min(value.length(), (++i) * 3000);
            // 长度恰为 3000 的整数倍时最后一段为空，跳过
            if (start < end) {
                String snippet = value.substring(start, end);

                // Any logLevel outside 0 to 4 matches no case, so nothing is written for that
                // piece.
                switch (logLevel) {
                    case 1:
                        Log.w(TAG, message + StringDecoder.decode(new byte[]{}, new byte[]{}) + snippet);
                        break;
                    case 0:
                        Log.e(TAG, message + StringDecoder.decode(new byte[]{}, new byte[]{}) + snippet);
                        break;
                    case 2:
                        Log.i(TAG, message + StringDecoder.decode(new byte[]{}, new byte[]{}) + snippet);
                        break;
                    case 3:
                        Log.d(TAG, message + StringDecoder.decode(new byte[]{}, new byte[]{}) + snippet);
                        break;
                    case 4:
                        Log.v(TAG, message + StringDecoder.decode(new byte[]{}, new byte[]{}) + snippet);
                        break;
                }
            }
        }
    }

    /** 输出带调用栈的日志 */
    public static void dump(String message) {
        Log.d(TAG, message + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A new Throwable records the stack at this call. It is written at error level, while the
        // message above is written at debug level.
        Log.e(TAG, Log.getStackTraceString(new Throwable()));
    }

    public static void dumpLine(String text) {
        dumpText(text);
    }

    /** 分块输出 */
    public static void dumpChunked(String message, String value, int logLevel) {
        logChunked(message, value, logLevel);
    }

    public void dumpList(int count, int pageSize, List<String> list) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dumpAdxList(int count, List<adx> list) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Writes a header line and the index. The line from ad.h() is added only when ad is non-null,
     * so a null ad still produces two lines.
     */
    public static void dumpAdx(adx ad, int index) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
        if (ad != null) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(ad.h()));
        }
    }



    public void dumpMap(HashMap<String, Object> map) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public  void dumpRawList(List list) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dumpQueue(Queue<String> queue) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Walks the queue in its own iteration order without removing anything. A null queue
        // throws NullPointerException.
        for (String item : queue) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}) + item);
        }
    }

    public void dumpTreeMap(TreeMap<String, List> map) {
        Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static void dumpAdData(AdData adData) {
    }

    public static void dumpAdItemData(AdItemData adItemData) {
    }

    public static void dumpText(String text) {
    }

    public static void dumpPair(String msg, Object value) {
    }

    public static void dumpPairThrowable(String msg, Object value, Throwable ex) {
    }

    public static void dumpStrings(String s1, String s2) {
    }

    public static void dumpStringsThrowable(String s1, String s2, Throwable ex) {
    }

    public static void dumpVarargs(String template, Object... args) {
    }

    public boolean isEnabled() {
        // Always returns false, whatever Logger.enabled holds.
        return false;
    }
}
