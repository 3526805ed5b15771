/*
 * Creates CropEngineFactory values for nine text subtypes when the class loads; plain and
 * event-stream are kept in plain and EventStream, while the other seven are built and not stored.
 */
package http;

public final class TextTypes {

    public static final TextTypes INSTANCE = new TextTypes();
    public static final CropEngineFactory plain;
    public static final CropEngineFactory EventStream;

    static {
        new CropEngineFactory("text", "*");
        plain = new CropEngineFactory("text", "plain");
        new CropEngineFactory("text", "css");
        new CropEngineFactory("text", "csv");
        new CropEngineFactory("text", "html");
        new CropEngineFactory("text", "javascript");
        new CropEngineFactory("text", "vcard");
        new CropEngineFactory("text", "xml");
        EventStream = new CropEngineFactory("text", "event-stream");
    }

    private TextTypes() {
    }
}
