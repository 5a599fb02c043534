package app.device;

/** A looked-up resource value with the type, code and label it was asked for under. */
public final class ResourceRecord {
    public String value;
    public int type;
    public int code;
    public String label;
}
