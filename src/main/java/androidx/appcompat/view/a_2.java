package androidx.appcompat.view;

/** String-building helpers the compiler generated for concatenations. */
public final class a_2 {
    public static String e(String text, int value) {
        return text + value;
    }

    public static StringBuilder f(String a, String b, String c) {
        return new StringBuilder(a).append(b).append(c);
    }
}
