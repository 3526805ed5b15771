/*
 * Reads raw PCM from a file and pushes it through a MediaCodec AAC encoder in one loop that
 * alternates between queueing input and draining output. Each encoded frame is written behind an
 * ADTS header built by adtsHeader. RecordSession.SAMPLE_RATE sets the encoder format, the
 * timestamps and the header's rate index alike, so they agree. The call blocks until the encoder
 * marks end of stream.
 */
package audio;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes a RecordSession PCM file (16-bit mono, 16000 Hz) to AAC-LC with the platform's MediaCodec
 * encoder, written as an ADTS stream (.aac) that the server and players read.
 */
public final class AudioConverter {
    private static final int BIT_RATE = 32000;
    /**
     * Each dequeue waits at most 10 ms, so the loop keeps switching between input and output.
     */
    private static final long TIMEOUT_US = 10000;
    /**
     * The index into this table is the ADTS sampling frequency index, so 16000 is index 8.
     */
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000,
            22050, 16000, 12000, 11025, 8000, 7350};

    private AudioConverter() {
    }

    public static void pcmToAac(String pcmPath, String aacPath) throws IOException {
        int sampleRate = RecordSession.SAMPLE_RATE;
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, sampleRate, 1);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        try (FileInputStream in = new FileInputStream(pcmPath);
             FileOutputStream out = new FileOutputStream(aacPath)) {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] chunk = new byte[4096];
            long bytesIn = 0;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    int inIndex = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (inIndex >= 0) {
                        ByteBuffer input = codec.getInputBuffer(inIndex);
                        input.clear();
                        // At end of file read returns -1, which queues the end-of-stream flag.
                        int read = in.read(chunk, 0, Math.min(chunk.length, input.remaining()));
                        // There are two bytes per mono sample, so after 4096 bytes, 2048 samples
                        // at 16000 Hz give 128000 µs.
                        long ptsUs = bytesIn / 2 * 1000000L / sampleRate;
                        if (read <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, ptsUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            input.put(chunk, 0, read);
                            codec.queueInputBuffer(inIndex, 0, read, ptsUs, 0);
                            bytesIn += read;
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    // The codec-config buffer is not written, as each ADTS header already carries
                    // profile, rate and channels.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0) {
                        ByteBuffer output = codec.getOutputBuffer(outIndex);
                        byte[] frame = new byte[info.size + 7];
                        adtsHeader(frame, frame.length, sampleRate, 1);
                        output.position(info.offset);
                        output.get(frame, 7, info.size);
                        out.write(frame);
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    // The loop ends only when the output carries end of stream, so every encoded
                    // frame is written first.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            codec.stop();
        } finally {
            // The encoder is released even when reading or writing throws.
            codec.release();
        }
    }

    /**
     * Writes the 7-byte ADTS header (MPEG-4, AAC-LC, no CRC) of a frame of frameLength bytes,
     * header included, into the start of header.
     */
    public static void adtsHeader(byte[] header, int frameLength, int sampleRate, int channels) {
        int rateIndex = 0;
        // A rate not in the table falls to the last index, 12.
        while (rateIndex < SAMPLE_RATES.length - 1 && SAMPLE_RATES[rateIndex] != sampleRate) {
            rateIndex++;
        }
        int profile = 2;
        header[0] = (byte) 0xFF;
        header[1] = (byte) 0xF1;
        header[2] = (byte) (((profile - 1) << 6) | (rateIndex << 2) | (channels >> 2));
        // frameLength is 13 bits split over bytes 3 to 5. For a 207-byte frame, byte 4 is 25, and
        // byte 5 is 7 shifted left by 5 joined with 0x1F, giving 0xFF.
        header[3] = (byte) (((channels & 3) << 6) | (frameLength >> 11));
        header[4] = (byte) ((frameLength >> 3) & 0xFF);
        header[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        header[6] = (byte) 0xFC;
    }
}
