package androidx.fragment.app;

/** String-building helper the compiler generated for concatenations. */
public final class m_2 {
    public static String b(String a, String b, String c, String d) {
        return a + b + c + d;
    }
}
