/*
 * Static text fields, each filled once when the class initializes by passing two byte arrays to
 * StringDecoder.decode, so their values rest wholly on that decoder. The fields are public and not
 * final, so any code can replace one later. Three families are numbered by code: textForCode and
 * contentForCode run from one to eight, while prefixForCode starts at two. All of them are decoded
 * together on first use of the class, so an exception thrown by decode surfaces as an
 * ExceptionInInitializerError at that first use.
 */
package com.sdj.sdy.sa;

/** The notice dialog's texts, each a hidden string. */
public class ConfigStrings {
    /**
     * Unlike the plain String fields below, permissions is an array that holds a single decoded
     * string.
     */
    public static String[] permissions = {StringDecoder.decode(new byte[]{}, new byte[]{})};
    public static String headText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String defaultPositiveText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String messageText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String messagePrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String platformText = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String defaultDialogTitle = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeSix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String textForCodeEight = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * There is no prefixForCodeOne; this family starts at code two.
     */
    public static String prefixForCodeTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String prefixForCodeThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String prefixForCodeFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String prefixForCodeFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String prefixForCodeSix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String prefixForCodeSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String prefixForCodeEight = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeFour = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeFive = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeSix = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeSeven = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String contentForCodeEight = StringDecoder.decode(new byte[]{}, new byte[]{});
}
