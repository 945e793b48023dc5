/*
 * REPLACEMENT for the expansion-file zip library (com.android.vending.expansion.zipfile), which no
 * registry here serves. Written from its callers, with just what SpeciesDetail calls: it opens an
 * expansion zip and hands out a descriptor over a stored (uncompressed) entry's bytes in that file.
 */
package com.android.vending.expansion.zipfile;

import android.content.res.AssetFileDescriptor;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.ZipException;

public class ZipResourceFile {
    private static final int END_OF_CENTRAL_DIRECTORY = 0x06054b50;
    private static final int CENTRAL_HEADER = 0x02014b50;
    private static final int LOCAL_HEADER_SIZE = 30;
    private static final int CENTRAL_HEADER_SIZE = 46;
    private static final int END_SIZE = 22;

    private final File zipFile;
    /** Stored entries by name: the offset of their local header and their length. */
    private final HashMap<String, long[]> storedEntries = new HashMap<String, long[]>();

    public ZipResourceFile(String zipFileName) throws IOException {
        zipFile = new File(zipFileName);
        RandomAccessFile file = new RandomAccessFile(zipFile, "r");
        try {
            // The end record closes the file, behind a comment of at most 65535 bytes.
            int tailLength = (int) Math.min(file.length(), END_SIZE + 0xffff);
            ByteBuffer tail = read(file, file.length() - tailLength, tailLength);
            int end = tailLength - END_SIZE;
            while (end >= 0 && tail.getInt(end) != END_OF_CENTRAL_DIRECTORY) {
                end--;
            }
            if (end < 0) {
                throw new ZipException("Not a zip file: " + zipFileName);
            }
            int entryCount = tail.getShort(end + 10) & 0xffff;
            long position = tail.getInt(end + 16) & 0xffffffffL;
            for (int i = 0; i < entryCount; i++) {
                ByteBuffer header = read(file, position, CENTRAL_HEADER_SIZE);
                if (header.getInt(0) != CENTRAL_HEADER) {
                    throw new ZipException("Bad central directory in " + zipFileName);
                }
                int nameLength = header.getShort(28) & 0xffff;
                String name = new String(read(file, position + CENTRAL_HEADER_SIZE, nameLength).array(),
                        StandardCharsets.UTF_8);
                if (header.getShort(10) == 0) {
                    storedEntries.put(name, new long[] {header.getInt(42) & 0xffffffffL,
                            header.getInt(20) & 0xffffffffL});
                }
                position += CENTRAL_HEADER_SIZE + nameLength + (header.getShort(30) & 0xffff)
                        + (header.getShort(32) & 0xffff);
            }
        } finally {
            file.close();
        }
    }

    /** A descriptor over the bytes of the stored entry, or null where there is no such entry. */
    public AssetFileDescriptor getAssetFileDescriptor(String assetPath) {
        long[] entry = storedEntries.get(assetPath);
        if (entry == null) {
            return null;
        }
        try {
            RandomAccessFile file = new RandomAccessFile(zipFile, "r");
            ByteBuffer header;
            try {
                header = read(file, entry[0], LOCAL_HEADER_SIZE);
            } finally {
                file.close();
            }
            long start = entry[0] + LOCAL_HEADER_SIZE + (header.getShort(26) & 0xffff)
                    + (header.getShort(28) & 0xffff);
            return new AssetFileDescriptor(
                    ParcelFileDescriptor.open(zipFile, ParcelFileDescriptor.MODE_READ_ONLY), start, entry[1]);
        } catch (IOException e) {
            return null;
        }
    }

    private static ByteBuffer read(RandomAccessFile file, long position, int length) throws IOException {
        byte[] bytes = new byte[length];
        file.seek(position);
        file.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }
}
