/*
 * Thread that runs one of two loops chosen by kind. Kind 0 takes a ReaderSession, receives
 * datagrams from its channel socket until the session closes, and passes each packet to the
 * session executor as a PacketTask. Any other kind takes a DeviceCareChatActivity, records audio
 * with AudioRecord into its file while activity.recording is true, then writes a 44-byte header at
 * the front and releases the recorder and effects.
 */
package udp;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;
import android.os.StrictMode;

import com.socks.library.KLog;
import com.utils.FileUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.DatagramPacket;
import java.util.Iterator;

import packet.Packet;
import task.PacketTask;
import app.iot.activity.DeviceCareChatActivity;

public final class PacketReader extends Thread {
    public final int kind;
    public final Object target;

    public PacketReader(Object session, int type) {
        this.kind = type;
        this.target = session;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ReaderSession reader = (ReaderSession) target;
                // closed is checked before receiving, after receiving and after dispatch, so a
                // close is noticed within one 200 ms receive timeout set by UdpChannel.
                while (!reader.closed) {
                    Packet received;
                    try {
                        UdpChannel channel = reader.channel;
                        // StrictMode thread policies are per thread, so the permit-all policy is
                        // set here on the reader thread before network access.
                        StrictMode.setThreadPolicy(UdpChannel.threadPolicy);
                        byte[] buffer = new byte[2048];
                        DatagramPacket datagram = new DatagramPacket(buffer, 2048);
                        // Blocks up to the socket timeout; a timeout or other failure is caught
                        // below and leaves received null, so the loop just checks closed again.
                        channel.socket.receive(datagram);
                        int length = datagram.getLength();
                        // Copies only the received bytes, so a 100-byte datagram gives a 100-byte
                        // array instead of the 2048-byte buffer.
                        byte[] data = new byte[length];
                        System.arraycopy(buffer, 0, data, 0, length);
                        received = new Packet();
                        received.data = data;
                    } catch (Exception e) {
                        received = null;
                    }
                    if (reader.closed) {
                        return;
                    }
                    try {
                        if (received != null && !reader.closed) {
                            Iterator iterator = reader.channel.pendingQueue.iterator();
                            if (iterator.hasNext()) {
                                // queued entries are not handled here and end in an error
                                if (iterator.next() != null) {
                                    throw new ClassCastException();
                                }
                                if (!reader.closed) {
                                    throw null;
                                }
                            } else {
                                // Work runs on the session's single executor thread, which keeps
                                // this thread free to receive the next datagram.
                                reader.executor.submit(new PacketTask(1, reader, received));
                            }
                        }
                    } catch (Exception e) {
                        // Dispatch errors are printed and the loop goes on.
                        e.printStackTrace();
                    }
                    if (reader.closed) {
                        return;
                    }
                }
                return;
            default:
                DeviceCareChatActivity activity = (DeviceCareChatActivity) target;
                // 8000 is the sample rate; the same rate, channel value 16 and format value 2 are
                // used for both the buffer size and the recorder.
                int intBufferSize = AudioRecord.getMinBufferSize(8000, 16, 2);
                AudioRecord record = new AudioRecord(0, 8000, 16, 2, intBufferSize);
                NoiseSuppressor suppressor = null;
                AcousticEchoCanceler canceler = null;
                RandomAccessFile file = null;
                // Effects are attached to the recorder's audio session and turned on if not
                // already enabled; each stays null when unavailable, so finally skips it.
                if (NoiseSuppressor.isAvailable()) {
                    suppressor = NoiseSuppressor.create(record.getAudioSessionId());
                    if (suppressor.getEnabled()) {
                        KLog.e("sampleApp", "NoiseSuppressor enabled");
                    } else {
                        suppressor.setEnabled(true);
                    }
                }
                if (AcousticEchoCanceler.isAvailable()) {
                    canceler = AcousticEchoCanceler.create(record.getAudioSessionId());
                    if (canceler.getEnabled()) {
                        KLog.e("sampleApp", "AcousticEchoCanceler enabled");
                    } else {
                        canceler.setEnabled(true);
                    }
                }
                try {
                    FileUtils fileUtils = FileUtils.INSTANCE;
                    DeviceCareChatActivity.Companion activityCompanion = DeviceCareChatActivity.Companion;
                    fileUtils.getClass();
                    // The file is deleted first because RandomAccessFile in rw mode does not
                    // truncate, so a shorter recording would leave old bytes at the end.
                    fileUtils.deleteFileOrDir(activity.createWavFile().getAbsolutePath());
                    file = new RandomAccessFile(activity.createWavFile(), "rw");
                    // Skips the header area so the header can be written once the data length is
                    // known.
                    file.seek(44);
                    byte[] data = new byte[intBufferSize];
                    record.startRecording();
                    activity.recording = true;
                    while (activity.recording) {
                        int readCount = record.read(data, 0, intBufferSize);
                        // A negative count from read is an error code, so the loop stops instead
                        // of writing.
                        if (readCount < 0) {
                            break;
                        }
                        file.write(data, 0, readCount);
                    }
                    record.stop();
                    record.release();
                    // audio data follows the 44-byte header
                    long length = file.length() - 44;
                    // For 16000 data bytes, riffLength is 16036 and the data length field holds
                    // 16000.
                    long riffLength = 36 + length;
                    // (1 * 16 * 8000) / 8 gives 16000, written like the other multi-byte fields.
                    long byteRate = (1 * 16 * 8000) / 8;
                    // Multi-byte fields are written least significant byte first using shifts and
                    // masks, so 16036 becomes 164, 62, 0, 0.
                    byte[] header = {82, 73, 70, 70, (byte) (riffLength & 255), (byte) ((riffLength >> 8) & 255), (byte) ((riffLength >> 16) & 255), (byte) ((riffLength >> 24) & 255), 87, 65, 86, 69, 102, 109, 116, 32, 16, 0, 0, 0, 1, 0, 1, 0, (byte) (8000 & 255), (byte) ((8000 >> 8) & 255), (byte) ((8000 >> 16) & 255), (byte) ((8000 >> 24) & 255), (byte) (byteRate & 255), (byte) ((byteRate >> 8) & 255), (byte) ((byteRate >> 16) & 255), (byte) ((byteRate >> 24) & 255), 2, 0, 16, 0, 100, 97, 116, 97, (byte) (length & 255), (byte) ((length >> 8) & 255), (byte) ((length >> 16) & 255), (byte) ((length >> 24) & 255)};
                    file.seek(0);
                    file.write(header, 0, 44);
                    file.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Stops only if still recording, which is the case when an IOException left
                    // the loop early.
                    if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        record.stop();
                    }
                    record.release();
                    if (suppressor != null) {
                        suppressor.release();
                    }
                    if (canceler != null) {
                        canceler.release();
                    }
                    // Closing again covers the path where an exception skipped the close inside
                    // try.
                    if (file != null) {
                        try {
                            file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        }
    }
}
