package com.drarovan.samplefile;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * Reads the chunks of a RIFF WAV file: the format, the PCM data and the tempo of an "acid" chunk.
 */
public class WavFileReader
{
    private int channels;
    private int sampleRate;
    private int bitsPerSample;
    private int format;
    private ByteBuffer data;
    private float acidTempo;

    private WavFileReader()
    {
    }

    public static WavFileReader open(String location) throws IOException
    {
        final WavFileReader reader = new WavFileReader();
        // RIFF fields are little-endian, so the whole buffer is read in that order.
        reader.read(ByteBuffer.wrap(Files.readAllBytes(new File(location).toPath())).order(ByteOrder.LITTLE_ENDIAN));
        return reader;
    }

    private void read(ByteBuffer b) throws IOException
    {
        // Needs the 12-byte header: "RIFF", the size, then "WAVE" at offset 8.
        if (b.remaining() < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) // "RIFF", "WAVE"
            throw new IOException("Not a WAV file");
        int pos = 12;
        // Each chunk is an 8-byte id and size followed by its body.
        while (pos + 8 <= b.limit())
        {
            final int id = b.getInt(pos);
            final int size = b.getInt(pos + 4);
            final int body = pos + 8;
            // A stored size of 2^31 or more reads as negative here and is refused, like a body
            // running past the end.
            if (size < 0 || body + size > b.limit())
                throw new IOException("Truncated WAV chunk");
            // A chunk repeated later overwrites what an earlier one of the same id set.
            if (id == 0x20746d66) // "fmt "
            {
                // Read unsigned; format 3 is float samples, which sample() reads as floats.
                format = b.getShort(body) & 0xffff;
                channels = b.getShort(body + 2);
                sampleRate = b.getInt(body + 4);
                // Offset 14 skips the byte rate (4 bytes) and block align (2 bytes).
                bitsPerSample = b.getShort(body + 14);
            }
            else if (id == 0x61746164) // "data"
            {
                // duplicate() leaves b's position alone; slice() makes index 0 the first data byte
                // but resets the byte order, so it is set again.
                data = b.duplicate().position(body).limit(body + size).slice().order(ByteOrder.LITTLE_ENDIAN);
            }
            else if (id == 0x64696361 && size >= 24) // "acid"
            {
                // The tempo is the float at offset 20 of the body; shorter acid chunks are
                // skipped.
                acidTempo = b.getFloat(body + 20);
            }
            // Odd bodies are followed by one pad byte: after a 7-byte body the next chunk starts 8
            // bytes on.
            pos = body + size + (size & 1);
        }
        if (channels <= 0 || sampleRate <= 0 || data == null)
            throw new IOException("WAV file without format or data");
    }

    public int getSampleRate()
    {
        return sampleRate;
    }

    public int getChannels()
    {
        return channels;
    }

    public long getFrameCount()
    {
        // Bytes per frame = channels × bytes per sample; 4000 bytes of 16-bit stereo make 1000
        // frames.
        return data.limit() / (channels * (bitsPerSample / 8));
    }

    public double getDuration()
    {
        return (double) getFrameCount() / sampleRate;
    }

    /** The file's info, or null when it stores no tempo. */
    public WavFileInfo readInfo()
    {
        // acidTempo stays 0 when no acid chunk was read, which gives null.
        return acidTempo > 0.0f ? new WavFileInfo(acidTempo, getDuration()) : null;
    }

    /**
     * The samples mixed to one channel in -1..1; 16, 24 and 32 bit integer PCM and 32 bit float data.
     */
    public float[] readMono() throws IOException
    {
        final int bytes = bitsPerSample / 8;
        final int frames = (int) getFrameCount();
        final float[] out = new float[frames];
        for (int f = 0; f < frames; f++)
        {
            float sum = 0.0f;
            for (int c = 0; c < channels; c++)
                sum += sample((f * channels + c) * bytes);
            // Averaging, not summing, keeps full-scale channels within -1..1.
            out[f] = sum / channels;
        }
        return out;
    }

    private float sample(int at) throws IOException
    {
        if (format == 3 && bitsPerSample == 32)
            return data.getFloat(at);
        switch (bitsPerSample)
        {
            case 16:
                // Divides by 2^15, so -32768 maps to exactly -1.
                return data.getShort(at) / 32768.0f;
            case 24:
                // Assembles the bytes little-endian; only the top byte keeps its sign, so values
                // span -2^23..2^23-1 before scaling.
                return ((data.get(at) & 0xff) | (data.get(at + 1) & 0xff) << 8 | data.get(at + 2) << 16) / 8388608.0f;
            case 32:
                return data.getInt(at) / 2147483648.0f;
            default:
                throw new IOException("Unsupported WAV sample size " + bitsPerSample);
        }
    }
}
