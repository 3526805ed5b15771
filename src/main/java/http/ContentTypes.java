/*
 * Creates CropEngineFactory values for eight multipart subtypes when the class loads; only
 * form-data is kept, in FormData, while the other seven are built and not stored.
 */
package http;

public final class ContentTypes {

    public static final ContentTypes INSTANCE = new ContentTypes();
    public static final CropEngineFactory FormData;

    static {
        new CropEngineFactory("multipart", "*");
        new CropEngineFactory("multipart", "mixed");
        new CropEngineFactory("multipart", "alternative");
        new CropEngineFactory("multipart", "related");
        FormData = new CropEngineFactory("multipart", "form-data");
        new CropEngineFactory("multipart", "signed");
        new CropEngineFactory("multipart", "encrypted");
        new CropEngineFactory("multipart", "byteranges");
    }

    private ContentTypes() {
    }
}
