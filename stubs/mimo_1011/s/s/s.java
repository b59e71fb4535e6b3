package mimo_1011.s.s;

/** Stand-in for the video-cache proxy's hidden-string class. It decodes nothing and returns "". */
public class s {
    public static String d(byte[] data, String key) {
        return "";
    }
}
