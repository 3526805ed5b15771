/*
 * Turns an Intent back into the value it carries. The "value_type" extra holds the index of a
 * DataType constant, and that constant decides which getter reads the "value" extra. The JSON type
 * also uses "class_name" to pick the Gson target class.
 */
package app.ipc;

import android.content.Intent;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.ipc.DataType;
import com.jeremyliao.liveeventbus.ipc.decode.DecodeException;

public class IntentDecoder {

    /**
     * One Gson instance is created with the decoder and reused for every JSON decode.
     */
    public final Gson gson = new Gson();

    @SuppressWarnings("deprecation")
    public final Object decode(Intent intent) throws DecodeException {
        int i = intent.getIntExtra("value_type", -1);
        // A missing "value_type" reads as -1 and is rejected here, as is any negative index.
        if (i < 0) {
            throw new DecodeException("Index Error");
        }
        switch (DataType.values()[i]) {
            case STRING:
                return intent.getStringExtra("value");
            // Primitive types fall back to -1, or false for BOOLEAN, when "value" is absent, so a
            // missing value cannot be told from a stored -1.
            case INTEGER:
                return intent.getIntExtra("value", -1);
            case BOOLEAN:
                return intent.getBooleanExtra("value", false);
            case LONG:
                return intent.getLongExtra("value", -1);
            case FLOAT:
                return intent.getFloatExtra("value", -1);
            case DOUBLE:
                return intent.getDoubleExtra("value", -1);
            case PARCELABLE:
                return intent.getParcelableExtra("value");
            case SERIALIZABLE:
                return intent.getSerializableExtra("value");
            case BUNDLE:
                return intent.getBundleExtra("value");
            case JSON:
                try {
                    String jsonValue = intent.getStringExtra("value");
                    String className = intent.getStringExtra("class_name");
                    // A null class name, an unknown class or malformed JSON throws inside this
                    // block and is rethrown as a DecodeException wrapping the cause.
                    return gson.fromJson(jsonValue, Class.forName(className));
                } catch (Exception e) {
                    throw new DecodeException(e);
                }
            // A DataType constant without its own case reaches here and throws a DecodeException
            // with no message.
            default:
                throw new DecodeException();
        }
    }
}
