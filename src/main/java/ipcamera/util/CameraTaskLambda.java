/*
 * Wraps one of four unrelated deferred actions in a single no-argument function, chosen by kind.
 * The actions are: deleting a file on the camera's storage card and reporting back on the UI
 * thread, searching with a regex from an offset, scheduling an HTTP/2 push request, or building
 * one object serial descriptor per enum element. Each constructor stores in subject, argument and
 * count the objects that invoke later casts back. Kind and the stored types must therefore agree,
 * or invoke throws ClassCastException.
 */
package ipcamera.util;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.text.Regex;

import okhttp3.internal.http2.Http2Connection;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlin.jvm.functions.Function0;
import app.camera.device.TFFile;

public final class CameraTaskLambda implements Function0<Object> {
    public final int kind;
    public final int count;
    public final Object subject;
    public final Object argument;

    /**
     * Fixes kind at 3, a value that invoke handles in the code after the switch.
     */
    public CameraTaskLambda(int count, String serialName, EnumDescriptor descriptor) {
        kind = 3;
        this.count = count;
        this.subject = serialName;
        this.argument = descriptor;
    }

    public CameraTaskLambda(Object subject, Object argument, int count, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.argument = argument;
        this.count = count;
    }

    public CameraTaskLambda(Http2Connection connection, int count, List list) {
        kind = 2;
        this.subject = connection;
        this.count = count;
        this.argument = list;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 2 return inside the switch. Any other kind, 3 included, reaches the
        // descriptor-building code below.
        switch (this.kind) {
            case 0:
                TFFile fileName = (TFFile) this.subject;
                CameraV2PlayBackTfActivity activity = (CameraV2PlayBackTfActivity) this.argument;
                CameraV2PlayBackTfActivity.Companion companion = CameraV2PlayBackTfActivity.Companion;


                CameraV2Manager manager = CameraV2Manager.INSTANCE;
                // The delete request is made from the command prefix, the file's name and a
                // trailing "&", and is sent synchronously through the manager.
                String fullCommand = android.support.v4.media.ExpressionHelpers.concatThreeStrings("del_file.cgi?name=", fileName.getFilename(), "&");
                Map<String, String> result = CameraV2Manager.sendCommand(fullCommand);

                // The reply map, activity, file and count go to a runnable on the UI thread, since
                // views may only change there. Count is passed through unchanged.
                activity.runOnUiThread(new com.google.android.datatransport.runtime.scheduling.jobscheduling.TfFileDeleteRunnable(
                        result, activity, fileName, this.count));
                return Unit.INSTANCE;

            case 1:
                // Count is the start index, so find scans argument from that position onward and
                // returns the match, or null if there is none.
                return ((Regex) this.subject).find((CharSequence) this.argument, this.count);

            case 2:
                ((Http2Connection) this.subject).pushRequestLater$okhttp(this.count, (List) this.argument);
                return Unit.INSTANCE;
        }
        // One object descriptor per element, named "<serialName>.<elementName>"
        EnumDescriptor descriptor = (EnumDescriptor) this.argument;
        String fileNameBuilder = (String) this.subject;
        // Count sets both the array length and how many element names are read. For example,
        // serialName Color with count 2 and elements RED and GREEN yields Color.RED and
        // Color.GREEN.
        SerialDescriptor[] elementDescriptors = new SerialDescriptor[this.count];
        int length = this.count;
        for (int i = 0; i < length; i++) {
            String str = fileNameBuilder + "." + descriptor.getElementName(i);

            // Each descriptor is of OBJECT kind with no type parameters and an empty builder
            // block, so it carries only its name.
            elementDescriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(str, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
        }
        return elementDescriptors;
    }
}
